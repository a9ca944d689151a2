// Stand-in for Forge's RegisterEvent (47): the game posts it on the mod bus to fill registries.
package net.minecraftforge.registries;

public final class RegisterEvent {}
