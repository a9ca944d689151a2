// Stand-in for Minecraft's CreativeModeTab (1.20.1): only what dravotor calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return builder.title;
    }

    public ItemStack getIconItem() {
        // Minecraft caches the first stack; this calls the supplier every time.
        return builder.icon.get();
    }

    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        // Minecraft builds this list once with real parameters; here the generator reruns with
        // null.
        builder.displayItems.accept(null, items::add);
        return items;
    }

    public interface Output {
        void m_246326_(Item item);
    }

    public static final class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private BiConsumer<Object, Output> displayItems;

        public Builder m_257941_(Component t) {
            title = t;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> i) {
            icon = i;
            return this;
        }

        public Builder m_257501_(BiConsumer<Object, Output> d) {
            displayItems = d;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
