// Stand-in for Minecraft 1.18.2: one item, with its custom name if it has one.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_);

    private final Item item;
    private Component hoverName;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    /** Whether this holds nothing; the stand-in keeps no count, so only air is empty. */
    public boolean m_41619_() {
        return item == Items.f_41852_;
    }

    public ItemStack m_41714_(Component name) {
        hoverName = name;
        return this;
    }

    /** The custom name, else the item's registry name, in square brackets. */
    public Component m_41611_() {
        return new TextComponent("[" + (hoverName != null ? hoverName.getString() : item.getRegistryName()) + "]");
    }
}
