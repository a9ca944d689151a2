/*
 * Registers one creative-mode tab under the "dravotor" namespace through a deferred register,
 * titled by a translation key, with the stethoscope as both its icon and its only listed item. The
 * tab exists only after register has been called with the mod event bus.
 */
package com.dravotor.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {

    private ModCreativeTabs() {}

    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "dravotor");

    /**
     * The item is read through its RegistryObject inside suppliers, so the lookup waits until the
     * tab is built rather than happening when this class loads, which is before the items are
     * registered.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = TABS.register(
        "main",
        () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.dravotor.main"))
            .m_257737_(() -> new ItemStack(ModItems.ENGINEERS_STETHOSCOPE.get()))
            .m_257501_((params, output) -> {
                output.m_246326_(ModItems.ENGINEERS_STETHOSCOPE.get());
            })
            .m_257652_()
    );

    public static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
