// Stand-in for Minecraft's Registries (1.20.1): only what dravotor calls.
package net.minecraft.core.registries;

import net.minecraft.world.item.CreativeModeTab;

public final class Registries {
    public static final Class<CreativeModeTab> f_279569_ = CreativeModeTab.class;
}
