// Stand-in for Minecraft's Style (1.20.1): only what dravotor calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(
    ChatFormatting color, boolean bold, Boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent
) {
    public static final Style EMPTY = new Style(null, false, null, null, null);

    public Style m_131140_(ChatFormatting c) {
        return new Style(c, bold, underlined, clickEvent, hoverEvent);
    }

    public Style m_131162_(Boolean u) {
        return new Style(color, bold, u, clickEvent, hoverEvent);
    }

    public Style m_131142_(ClickEvent e) {
        return new Style(color, bold, underlined, e, hoverEvent);
    }

    public Style m_131144_(HoverEvent e) {
        return new Style(color, bold, underlined, clickEvent, e);
    }

    public Style applyFormat(ChatFormatting f) {
        // Any non-colour format sets bold here; Minecraft sets the matching flag, such as italic.
        return f.isColor() ? m_131140_(f) : new Style(color, true, underlined, clickEvent, hoverEvent);
    }
}
