// Stand-in for Forge 40: a registry of named values.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.tags.ITagManager;

public interface IForgeRegistry<V> {
    /** Registers value under name, which becomes its registry name, and returns it. */
    V register(ResourceLocation name, V value);

    ITagManager<V> tags();
}
