/*
 * Registers the stethoscope item under the "dravotor" namespace through a deferred register,
 * building it from its constructor reference.
 */
package com.dravotor.registry;

import com.dravotor.item.StethoscopeItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {

    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "dravotor");

    public static final RegistryObject<Item> ENGINEERS_STETHOSCOPE = ITEMS.register(
        "engineers_stethoscope",
        StethoscopeItem::new
    );

    /**
     * Until ITEMS is attached to the mod event bus, the item is never created and
     * ENGINEERS_STETHOSCOPE has no value to return.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
