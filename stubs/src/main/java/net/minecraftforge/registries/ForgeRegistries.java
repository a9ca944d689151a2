// Stand-in for Forge's ForgeRegistries (47): only what dravotor calls.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final Class<Item> ITEMS = Item.class;
}
