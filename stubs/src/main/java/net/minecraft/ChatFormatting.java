// Stand-in for Minecraft's ChatFormatting (1.20.1): only what dravotor calls.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_GRAY, GOLD, WHITE, BOLD, YELLOW, RED, GREEN, AQUA;

    public boolean isColor() {
        return this != BOLD;
    }
}
