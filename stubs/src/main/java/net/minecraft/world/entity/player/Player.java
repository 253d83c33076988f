// Stand-in for Minecraft 1.18.2: a player. The host sets the held stack and creative mode and reads
// the messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    public ItemStack mainHand = ItemStack.f_41583_;
    public boolean creative;
    public final List<Component> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory();

    public ItemStack m_21205_() {
        return mainHand;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public boolean m_7500_() {
        return creative;
    }
}
