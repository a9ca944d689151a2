// Stand-in for Minecraft's Player (1.20.1): only what dravotor calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class Player {
    private final List<Component> messages = new ArrayList<>();

    public void m_213846_(Component message) {
        // Kept for reading back; the game sends it to the client.
        messages.add(message);
    }

    public List<Component> getMessages() {
        return messages;
    }
}
