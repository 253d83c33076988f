// Stand-in for Forge 40: a registry and its tags. The host binds each tag to its values.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.IReverseTag;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

/**
 * Sets a tag's members directly through bindTag, a method Forge's registry lacks, where Forge
 * loads tag members from data packs.
 */
public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V>, ITagManager<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<TagKey<V>, List<V>> tags = new LinkedHashMap<>();

    public V register(ResourceLocation name, V value) {
        value.setRegistryName(name);
        values.put(name, value);
        return value;
    }

    public V getValue(ResourceLocation name) {
        return values.get(name);
    }

    public void bindTag(TagKey<V> tag, List<V> members) {
        tags.put(tag, members);
    }

    public ITagManager<V> tags() {
        return this;
    }

    public ITag<V> getTag(TagKey<V> tag) {
        return () -> tags.getOrDefault(tag, List.of()).stream();
    }

    public Optional<IReverseTag<V>> getReverseTag(V value) {
        return Optional.of(() -> tags.keySet().stream().filter(tag -> tags.get(tag).contains(value)));
    }
}
