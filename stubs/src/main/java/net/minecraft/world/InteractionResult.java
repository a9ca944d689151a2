// Stand-in for Minecraft's InteractionResult (1.20.1): only what dravotor calls.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
