// Stand-in for Minecraft's ClickEvent (1.20.1): only what dravotor calls.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action { SUGGEST_COMMAND }
}
