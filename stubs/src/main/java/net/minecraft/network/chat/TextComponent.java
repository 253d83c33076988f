// Stand-in for Minecraft 1.18.2: a plain chat text. Colours are the renderer's, which is not here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class TextComponent implements Component {
    private final String text;

    public TextComponent(String text) {
        this.text = text;
    }

    public TextComponent m_130940_(ChatFormatting format) {
        return this;
    }

    public String getString() {
        return text;
    }

    public Component m_6879_() {
        return new TextComponent(text);
    }
}
