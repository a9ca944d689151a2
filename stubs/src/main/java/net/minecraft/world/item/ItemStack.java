// Stand-in for Minecraft's ItemStack (1.20.1): only what dravotor calls.
package net.minecraft.world.item;

public record ItemStack(Item item) {}
