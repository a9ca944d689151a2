// Stand-in for Minecraft's HoverEvent (1.20.1): only what dravotor calls.
package net.minecraft.network.chat;

public record HoverEvent(Action action, Object value) {
    // f_130831_ shows a text component.
    public enum Action { f_130831_ }
}
