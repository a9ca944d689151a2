package com.dravotor;

import com.dravotor.registry.ModCreativeTabs;
import com.dravotor.registry.ModItems;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point: Forge constructs it once while loading the mod.
 */
@Mod("dravotor")
public class Dravotor {

    public Dravotor() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both on the same bus: the tab's icon and contents ask for the stethoscope.
        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);
    }
}
