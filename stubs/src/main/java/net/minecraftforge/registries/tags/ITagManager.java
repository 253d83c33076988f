// Stand-in for Forge 40: the tags of a registry.
package net.minecraftforge.registries.tags;

import java.util.Optional;

import net.minecraft.tags.TagKey;

public interface ITagManager<V> {
    ITag<V> getTag(TagKey<V> tag);

    Optional<IReverseTag<V>> getReverseTag(V value);
}
