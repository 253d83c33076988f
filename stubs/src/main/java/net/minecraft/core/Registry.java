// Stand-in for Minecraft 1.18.2: the keys of the item and block registries.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class Registry<T> {
    public static final ResourceKey<Registry<Block>> f_122901_ = new ResourceKey<>(new ResourceLocation("block"));
    public static final ResourceKey<Registry<Item>> f_122904_ = new ResourceKey<>(new ResourceLocation("item"));
}
