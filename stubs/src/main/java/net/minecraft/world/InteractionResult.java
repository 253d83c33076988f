// Stand-in for Minecraft 1.18.2: the outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
    PASS
}
