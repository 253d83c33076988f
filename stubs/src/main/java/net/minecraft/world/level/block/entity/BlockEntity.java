// Stand-in for Minecraft 1.18.2: a block's data. This stand-in saves no world, so there is
// nothing to mark as changed.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
    public void m_6596_() {
    }
}
