// Stand-in for Minecraft's TooltipFlag (1.20.1): the type only.
package net.minecraft.world.item;

public interface TooltipFlag {}
