// Stand-in for Minecraft's Block (1.20.1): only what dravotor calls; one instance per block id.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Block {
    private final String id; // namespace:path

    public Block(String id) {
        this.id = id;
    }

    public MutableComponent m_49954_() {
        return Component.m_237115_("block." + id.replace(':', '.'));
    }
}
