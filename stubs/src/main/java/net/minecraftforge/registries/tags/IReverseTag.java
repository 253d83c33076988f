// Stand-in for Forge 40: the tags that hold a value.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

import net.minecraft.tags.TagKey;

public interface IReverseTag<V> {
    Stream<TagKey<V>> getTagKeys();
}
