/*
 * JUnit 5 tests that load the mod once through Example.start and then drive its commands and items
 * as a player would. JUnit makes a new instance for each test, so each test gets its own player,
 * chest and temporary game folder. setUp points FMLPaths at that folder and puts the chest at
 * Example.CHEST_POS in the shared LEVEL, replacing the previous test's chest. run sets the held
 * stack and runs a command, fill and chestContents write and read the chest's first slots, and
 * lastMessage reads what the player was last told.
 */
package com.github.pelmetec.jstf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.pelmetec.jstf.init.ItemInit;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.Example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JSTFTest {
    /**
     * Static so that the mod loads once: calling start for each test would register the command
     * class on the shared event bus again, and the stub bus would then call its listeners twice.
     */
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = Example.start();

    @TempDir
    Path gameDir;
    final ServerPlayer player = new ServerPlayer();
    final ChestBlockEntity chest = new ChestBlockEntity();

    @BeforeEach
    void setUp() {
        FMLPaths.loadAbsolutePaths(gameDir);
        Example.LEVEL.setBlockEntity(Example.CHEST_POS, chest);
        player.creative = true;
    }

    /** Runs command for the player holding held (nothing when null); returns what it was given. */
    List<String> run(String command, String held) throws CommandSyntaxException {
        // Null holds the air stack, which the stub counts as empty; the tests expect "Hold an item
        // before running this command" for it.
        player.mainHand = held == null ? ItemStack.f_41583_ : Example.stack(held, null);
        DISPATCHER.execute(command, new CommandSourceStack(player, 2));
        // The whole inventory in the order given, which builds up over a test's calls; each entry
        // reads like "jstf:tag [forge:ingots]", the registry name and then the display name.
        return player.m_150109_().items.stream()
                .map(stack -> stack.m_41720_().getRegistryName() + " " + stack.m_41611_().getString()).toList();
    }

    String lastMessage() {
        // Throws IndexOutOfBoundsException when the player has not been told anything yet.
        return player.messages.get(player.messages.size() - 1).getString();
    }

    void fill(String... items) {
        for (int i = 0; i < items.length; i++)
            chest.m_6836_(i, items[i].startsWith("#") ? Example.stack("jstf:tag", items[i].substring(1)) : Example.stack(items[i], null));
    }

    List<String> chestContents() {
        // Empty slots hold the air stack and read as minecraft:air.
        return IntStream.range(0, 3).mapToObj(i -> chest.m_8020_(i).m_41720_().getRegistryName().toString()).toList();
    }

    @Test
    void loadingRegistersTheItemsAndCommands() throws Exception {
        for (String name : List.of("chest_reader_zs_item", "chest_reader_zs_block", "chest_reader_item",
                "chest_reader_block", "tag_paster_item", "tag_paster_block", "tag"))
            assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("jstf", name)) != null, name);
        // The new player holds nothing here, so this checks only that the command is found and
        // returns 1, not what it gives.
        assertEquals(1, DISPATCHER.execute("jstf get itemTags", new CommandSourceStack(player, 2)));
    }

    @Test
    void tagCommandsGiveOneTagItemPerTag() throws Exception {
        assertEquals(List.of("jstf:tag [forge:ingots]", "jstf:tag [forge:ingots/iron]"), run("jstf get itemTags", "iron_ingot"));
        // Cleared because the inventory still holds the two tag items from the first run.
        player.m_150109_().items.clear();
        assertEquals(List.of("jstf:tag [minecraft:wool]"), run("jstf get blockTags", "white_wool"));
    }

    @Test
    void tagCommandChecks() throws Exception {
        assertEquals(List.of(), run("jstf get itemTags", "apple"));
        assertEquals("This item is a part of no tags", lastMessage());
        player.messages.clear();
        // stick is a plain item with no block, so it belongs to no block tag.
        run("jstf get blockTags", "stick");
        assertEquals("This item is a part of no tags", lastMessage());
        run("jstf get itemTags", null);
        assertEquals("Hold an item before running this command", lastMessage());
        // At level 1 a node on the path is refused, and the stub dispatcher then throws as it does
        // for an unknown command.
        assertThrows(CommandSyntaxException.class,
                () -> DISPATCHER.execute("jstf get itemTags", new CommandSourceStack(player, 1)));
    }

    @Test
    void readerCommandsGiveReadersOfTheirKind() throws Exception {
        run("jstf get itemReaders", "white_wool");
        run("jstf get blockReaders", "white_wool");
        run("jstf ct itemReaders", "white_wool");
        // Only the last call's result is checked, but it lists all four readers because each run
        // adds to the same inventory; each reader is named after the held white wool's tag.
        assertEquals(List.of("jstf:chest_reader_item [minecraft:wool]", "jstf:chest_reader_block [minecraft:wool]",
                "jstf:chest_reader_zs_item [minecraft:wool]", "jstf:chest_reader_zs_block [minecraft:wool]"),
                run("jstf ct blockReaders", "white_wool"));
    }

    @Test
    void jsonReaderWritesThenAddsToTheFile() throws Exception {
        fill("white_wool", "stick", "#minecraft:wool");
        Example.useOnChest(player, Example.stack("jstf:chest_reader_item", "mod/wool"));
        Path file = gameDir.resolve("config/jstf/mod/wool.json");
        // Parsed and printed again so that whitespace in the file does not matter.
        assertEquals("{\"replace\":false,\"values\":[\"minecraft:white_wool\",\"minecraft:stick\",\"#minecraft:wool\"]}",
                JsonParser.parseString(Files.readString(file)).toString());
        assertTrue(lastMessage().startsWith("Created File: "));

        Example.useOnChest(player, Example.stack("jstf:chest_reader_block", "mod/wool"));
        // The block reader adds white_wool and #minecraft:wool after the first three entries and
        // leaves out the stick, which has no block.
        assertEquals("[\"minecraft:white_wool\",\"minecraft:stick\",\"#minecraft:wool\",\"minecraft:white_wool\",\"#minecraft:wool\"]",
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("values").toString());
        assertTrue(lastMessage().startsWith("Added to File: "));
    }

    @Test
    void jsonReaderChecks() throws Exception {
        fill("white_wool");
        // "../x" would land outside config/jstf, so nothing may be written and config/x.json must
        // not exist.
        Example.useOnChest(player, Example.stack("jstf:chest_reader_item", "../x"));
        assertTrue(lastMessage().startsWith("The file must be inside "));
        assertFalse(Files.exists(gameDir.resolve("config/x.json")));

        Path broken = Files.createDirectories(gameDir.resolve("config/jstf")).resolve("broken.json");
        Files.writeString(broken, "{\"values\": [");
        Example.useOnChest(player, Example.stack("jstf:chest_reader_item", "broken"));
        assertEquals("There is an error in the JSON syntax of this file. Fix or delete it and try again.", lastMessage());
        // The broken file must be left exactly as it was.
        assertEquals("{\"values\": [", Files.readString(broken));

        player.creative = false;
        Example.useOnChest(player, Example.stack("jstf:chest_reader_item", "wool"));
        assertEquals("Must be in Creative mode", lastMessage());
        assertFalse(Files.exists(gameDir.resolve("config/jstf/wool.json")));
    }

    @Test
    void zsReaderWritesItemAndBlockLines() throws Exception {
        fill("white_wool", "stick");
        // The tag name becomes part of the file name with its colon replaced: minecraft:wool gives
        // JSTF-Item-Tags_minecraft-wool.zs.
        Example.useOnChest(player, Example.stack("jstf:chest_reader_zs_item", "minecraft:wool"));
        assertEquals("<tag:items:minecraft:wool>.add(<item:minecraft:white_wool>);\n"
                + "<tag:items:minecraft:wool>.add(<item:minecraft:stick>);\n",
                Files.readString(gameDir.resolve("scripts/jstf/JSTF-Item-Tags_minecraft-wool.zs")));

        Path blockFile = gameDir.resolve("scripts/jstf/JSTF-Block-Tags_minecraft-wool.zs");
        Example.useOnChest(player, Example.stack("jstf:chest_reader_zs_block", "minecraft:wool"));
        // Replaces only slot 0, so the stick from the earlier fill stays in slot 1.
        fill("red_wool");
        Example.useOnChest(player, Example.stack("jstf:chest_reader_zs_block", "minecraft:wool"));
        // Holds only the red wool line: the second use rewrote the file instead of adding to it,
        // and the stick gave no block line.
        assertEquals("<tag:blocks:minecraft:wool>.add(<block:minecraft:red_wool>);\n", Files.readString(blockFile));
    }

    @Test
    void tagPasterFillsTheChestWithTheTag() {
        fill("stick", "stick", "stick");
        Example.useOnChest(player, Example.stack("jstf:tag_paster_item", "forge:ingots"));
        // forge:ingots has two items, so the stick in slot 2 is replaced by air as well.
        assertEquals(List.of("minecraft:iron_ingot", "minecraft:gold_ingot", "minecraft:air"), chestContents());

        Example.useOnChest(player, Example.stack("jstf:tag_paster_item", "forge:unknown"));
        // An unbound tag leaves the chest as it was.
        assertEquals(List.of("minecraft:iron_ingot", "minecraft:gold_ingot", "minecraft:air"), chestContents());

        Example.useOnChest(player, Example.stack("jstf:tag_paster_block", "minecraft:wall_post_override"));
        // torch and wall_torch both give the torch item, and the result holds it once.
        assertEquals(List.of("minecraft:torch", "minecraft:air", "minecraft:air"), chestContents());
    }

    @Test
    void readerTooltipsSayHowToName() {
        List<String> tooltips = new ArrayList<>();
        for (var reader : List.of(ItemInit.CHEST_READER_ZS_BLOCK, ItemInit.CHEST_READER_ITEM)) {
            List<Component> lines = new ArrayList<>();
            // Called with a null TooltipFlag; each reader adds two lines.
            reader.get().m_7373_(reader.get().m_7968_(), Example.LEVEL, lines, null);
            lines.forEach(line -> tooltips.add(line.getString()));
        }
        assertEquals(List.of("Rename this in an anvil as the block tag you", "wish to add to, for example 'minecraft:wool'",
                "Rename this in an anvil as the json file you", "wish to create, for example 'modid/red_items'"), tooltips);
    }
}
