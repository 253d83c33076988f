// Stand-in for Forge 40: the values of a tag.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;

public interface ITag<V> {
    Stream<V> stream();
}
