/*
 * An item that, when used on a chest by a Creative player, gathers one key per relevant slot and
 * passes them to JSONMaker or ZSMaker. Its two constructor flags fix its mode: isBlock selects
 * block ids over item ids, and isZs selects the ZS writer over the JSON one. A TAG item in the
 * chest contributes its own name, prefixed with #, as a tag reference.
 */
package com.github.pelmetec.jstf.item;

import com.github.pelmetec.jstf.init.ItemInit;
import com.github.pelmetec.jstf.json.JSONMaker;
import com.github.pelmetec.jstf.zs.ZSMaker;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

public class ChestReader extends Item {
    
    /**
     * When true, only BlockItems contribute, as the id of the block they place.
     */
    private boolean isBlock;
    private boolean isZs;

    public ChestReader(Properties properties, boolean isBlock, boolean isZs) {
        super(properties);
        this.isBlock = isBlock;
        this.isZs = isZs;
    }

    public ChestReader(Properties properties, boolean isBlock) {
        this(properties, isBlock, false);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {

        // Work happens only when the level's f_46443_ flag is clear; otherwise the default result
        // is returned untouched.
        if (context.m_43725_().f_46443_)
            return super.m_6225_(context);
        if (!context.m_43723_().m_7500_()) {
            context.m_43723_().m_5661_(new TextComponent("Must be in Creative mode"), false);
            return super.m_6225_(context);
        }

        ArrayList<String> keys = new ArrayList<String>();

        Level world = context.m_43725_();
        BlockEntity be = world.m_7702_(context.m_8083_());
        // A target that is not a chest leaves keys empty, yet that empty list is still passed to
        // the writer below.
        if (be != null && be instanceof ChestBlockEntity cbe) {
            int size = cbe.m_6643_();
            // Keys follow slot order and repeats are kept, so wool in slots 0 and 5 gives the same
            // id twice.
            for (int i = 0; i < size; i++) {
                Item item = cbe.m_8020_(i).m_41720_();
                if (item == ItemInit.TAG.get()) {
                    String tagName = JSONMaker.getRawName(cbe.m_8020_(i));
                    // A TAG item whose name m_135830_ rejects is skipped rather than added.
                    if (ResourceLocation.m_135830_(tagName))
                        keys.add("#" + tagName);
                } else if (item != Items.f_41852_) {
                    if (isBlock && item instanceof BlockItem) {
                        Block block = ((BlockItem) item).m_40614_();
                        keys.add(block.getRegistryName().toString());
                    } else if (!isBlock) {
                        keys.add(item.getRegistryName().toString());
                    }
                }
            }
        }

        if (!isZs) {
            // The held reader stack is passed along so the writer can use its name as the target,
            // as the tooltip asks.
            JSONMaker.writeJson(context.m_43722_(), keys, context.m_43723_());
        } else {
            ZSMaker.writeZs(context.m_43722_(), keys, context.m_43723_(), isBlock);
        }

        return super.m_6225_(context);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        if (isZs) {
            list.add(new TextComponent("Rename this in an anvil as the block tag you"));
            list.add(new TextComponent("wish to add to, for example 'minecraft:wool'"));
        } else {
            list.add(new TextComponent("Rename this in an anvil as the json file you"));
            list.add(new TextComponent("wish to create, for example 'modid/red_items'"));
        }
    }

    public Component m_41466_() {
        return new TextComponent("Rename this after the block tag you wish to add to, for example 'minecraft:wool' in an anvil");
    }
     
}
