// Stand-in for Forge's RegistryObject (47): only what dravotor calls.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public final class RegistryObject<T> {
    private final String id; // namespace:name
    private T value;

    RegistryObject(String id) {
        this.id = id;
    }

    public T get() {
        if (value == null) {
            // Forge throws NullPointerException with this message; this stub throws
            // IllegalStateException instead.
            throw new IllegalStateException("Registry Object not present: " + id);
        }
        return value;
    }

    void fill(Supplier<? extends T> supplier) {
        if (value == null) {
            value = supplier.get();
            if (value instanceof Item item) {
                item.setDescriptionId("item." + id.replace(':', '.'));
            }
        }
    }
}
