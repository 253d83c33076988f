/*
 * Builds a jstf command tree whose six leaves each look up the tags of the executing player's held
 * stack and hand out marker items. The ct and get branches choose the output item: a reader item,
 * or the plain TAG item. They also choose whether item tags or block tags are read. Every leaf
 * passes that pair to runCommand, which needs the ItemInit registry objects to be registered
 * already.
 */
package com.github.pelmetec.jstf.command;

import com.github.pelmetec.jstf.init.ItemInit;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.IReverseTag;

public class JSTFCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // All branches hang under the root jstf node, giving forms such as jstf ct itemReaders or
        // jstf get blockTags. The requires check with 2 sits on the root, so it gates all six
        // leaves.
        LiteralArgumentBuilder<CommandSourceStack> command =
                Commands.m_82127_("jstf")
                .requires((commandSource) -> commandSource.m_6761_(2))
                .then(Commands.m_82127_("ct")
                    .then(Commands.m_82127_("itemReaders").executes(JSTFCommand::getReadersCTItem))
                    .then(Commands.m_82127_("blockReaders").executes(JSTFCommand::getReadersCTBlock))
                )
                .then(Commands.m_82127_("get")
                    .then(Commands.m_82127_("itemReaders").executes(JSTFCommand::getReadersItem))
                    .then(Commands.m_82127_("blockReaders").executes(JSTFCommand::getReadersBlock))
                    .then(Commands.m_82127_("itemTags").executes(JSTFCommand::getItemTags))
                    .then(Commands.m_82127_("blockTags").executes(JSTFCommand::getBlockTags))
                );

        dispatcher.register(command);
    }

    // ZS Item Readers Command
    static int getReadersCTItem(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        // m_81375_ supplies the ServerPlayer who receives the stacks, and the false flag makes
        // runCommand read item tags rather than block tags.
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.CHEST_READER_ZS_ITEM.get(), false);
    }

    // ZS Block Readers Command
    static int getReadersCTBlock(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        // Passes true, so block tags are listed, and a held item that is not a BlockItem gives
        // nothing.
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.CHEST_READER_ZS_BLOCK.get(), true);
    }

    // JSTF Item Readers Command
    static int getReadersItem(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.CHEST_READER_ITEM.get(), false);
    }

    // JSTF Block Readers Command
    static int getReadersBlock(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.CHEST_READER_BLOCK.get(), true);
    }





    // Item Tags
    static int getItemTags(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        // Both tag commands hand out the plain TAG item and differ only in the flag.
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.TAG.get(), false);
    }

    // Block Tags
    static int getBlockTags(CommandContext<CommandSourceStack> commandContext) throws CommandSyntaxException {
        return runCommand(commandContext.getSource().m_81375_(), ItemInit.TAG.get(), true);
    }



    // Gives the player one renamed outItem per tag of the held item (or its block)
    private static int runCommand(ServerPlayer player, Item outItem, boolean isBlock) {

        ItemStack stack = player.m_21205_();
        // Stays false when no tag produces a stack, including block mode with a non-BlockItem, and
        // then triggers the no-tags message.
        boolean hasResults = false;

        if (!stack.m_41619_()) {
            Stream<TagKey<Item>> itemTag = null;
            Stream<TagKey<Block>> blockTag = null;

            Item item = stack.m_41720_();

            if (!isBlock) {
                // When getReverseTag's Optional is empty, orElseGet substitutes an empty stream,
                // so the loop runs zero times.
                itemTag = ForgeRegistries.ITEMS.tags().getReverseTag(item).map(IReverseTag::getTagKeys).orElseGet(() -> Stream.of());

                if (itemTag != null) {

                    // Each tag yields its own single outItem stack carrying the tag key's
                    // f_203868_ text, so an item in three tags gives three stacks.
                    for (TagKey<?> tag : itemTag.toList()) {
                        TextComponent text = new TextComponent(tag.f_203868_().toString());
                        player.m_150109_().m_36054_(new ItemStack(outItem).m_41714_(text));
                        hasResults = true;
                    }
                }
            } else {

                // Only a BlockItem has a block to look up. For any other item blockTag stays null
                // and the loop below is skipped.
                if (item instanceof BlockItem) {
                    blockTag = ForgeRegistries.BLOCKS.tags().getReverseTag(((BlockItem)item).m_40614_()).map(IReverseTag::getTagKeys).orElseGet(() -> Stream.of());
                }

                if (blockTag != null) {

                    for (TagKey<?> tag : blockTag.toList()) {
                        TextComponent text = new TextComponent(tag.f_203868_().toString());
                        player.m_150109_().m_36054_(new ItemStack(outItem).m_41714_(text));
                        hasResults = true;
                    }
                }
            }

            if (!hasResults)
                player.m_5661_(new TextComponent("This item is a part of no tags"), false);

        } else {
            player.m_5661_(new TextComponent("Hold an item before running this command"), false);
        }

        // Returns 1 on every path, even when nothing was given.
        return 1;
    }

}
