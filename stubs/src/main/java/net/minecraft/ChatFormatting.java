// Stand-in for Minecraft 1.18.2: chat colours.
package net.minecraft;

public enum ChatFormatting {
    RED, GREEN, AQUA
}
