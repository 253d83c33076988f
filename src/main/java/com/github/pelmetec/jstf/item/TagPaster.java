/*
 * An item that, used on a chest, fills it with one stack of each entry of the tag named by the
 * item's own stack name. In item mode it reads the item tag. In block mode it reads the block tag
 * and maps each block to its item. A name that m_135830_ rejects, or a tag that resolves to
 * nothing, leaves the chest unchanged. Otherwise every slot is rewritten, replacing the chest's
 * earlier contents.
 */
package com.github.pelmetec.jstf.item;

import com.github.pelmetec.jstf.json.JSONMaker;

import java.util.ArrayList;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

public class TagPaster extends Item {

    /**
     * Set once at construction, this picks the block registry over the item registry for the tag
     * lookup.
     */
    private boolean isBlockTagUser;
    
    public TagPaster(Properties properties, boolean isBlock) {
        super(properties);
        this.isBlockTagUser = isBlock;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        if (context.m_43725_().f_46443_)
            return super.m_6225_(context);

        ItemStack stack = context.m_43722_();
        String tagName = JSONMaker.getRawName(stack);

        ArrayList<Item> items = new ArrayList<Item>();

        if (ResourceLocation.m_135830_(tagName)) {
            if (!isBlockTagUser) {
                TagKey key = TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(tagName));
                ITag<Item> itemTag = ForgeRegistries.ITEMS.tags().getTag(key);
                
                if (itemTag != null) {
                    for (Item item : itemTag.stream().toList()) {
                        items.add(item);
                        System.out.println(item);
                    }
                }
            } else {
                // Block tags map to each block's item; blocks with no item (air) add nothing. Blocks
                // sharing an item add it only once, so the list has no duplicates.
                TagKey key = TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(tagName));
                ITag<Block> blockTag = ForgeRegistries.BLOCKS.tags().getTag(key);
                
                if (blockTag != null) {
                    for (Block block : blockTag.stream().toList()) {
                        Item item;
                        if ((item = block.m_5456_()) != null && item != Items.f_41852_ && !items.contains(item)) {
                            items.add(item);
                        }
                        System.out.println(item);
                    }
                }
            }
        }

        // An empty result returns before the chest is even looked up, so nothing is cleared.
        if (items.isEmpty()) {
            return super.m_6225_(context);
        }

        BlockEntity be = context.m_43725_().m_7702_(context.m_8083_());
        if (be != null && be instanceof ChestBlockEntity cbe) {
            // Slot i takes the i-th entry and every later slot is set to ItemStack.f_41583_. With
            // 3 entries in a 27-slot chest, slots 0 to 2 get one stack each and slots 3 to 26 are
            // overwritten. Entries beyond the chest size are never placed.
            for (int i = 0; i < cbe.m_6643_(); i++) {
                if (i < items.size() && items.get(i) != null) {
                    cbe.m_6836_(i, items.get(i).m_7968_());
                } else {
                    cbe.m_6836_(i, ItemStack.f_41583_);
                }
            }
            // Called once, after every slot has been written, rather than per slot.
            cbe.m_6596_();
        }

        return super.m_6225_(context);
    }
    
}
