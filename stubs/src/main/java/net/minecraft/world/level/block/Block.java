// Stand-in for Minecraft 1.18.2: a block.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    public Item m_5456_() {
        // The map is read on each call, unlike Minecraft, which keeps the first item it finds, air
        // included.
        return Item.BY_BLOCK.getOrDefault(this, Items.f_41852_);
    }
}
