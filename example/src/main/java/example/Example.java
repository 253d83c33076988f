/*
 * Builds a small world for the mod: start constructs JSTF, registers named vanilla blocks, items
 * and tags, then posts the command event so that the mod fills a fresh dispatcher, which it
 * returns. LEVEL and CHEST_POS are shared by main and the tests, and useOnChest always aims at
 * that spot, so a chest must be put there before any item is used on it. main sets the game folder
 * before start and runs four /jstf commands while holding white wool. It then loads a chest with
 * wool, a stick and the first item those commands gave, and uses three mod items on it. Last, it
 * prints the messages, the two files written and the chest.
 */
package example;

import com.github.pelmetec.jstf.JSTF;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Plays Forge's and the server's part around the mod, as the stand-ins in stubs/ allow: loads it
 * through JSTF, registers a few vanilla blocks, items and tags, builds the commands, and has a
 * player use the mod's items on a chest.
 */
public class Example {
    /**
     * One world for the whole program; setBlockEntity on it replaces whatever was at a position,
     * which is how each test puts in its own chest.
     */
    public static final Level LEVEL = new Level();
    public static final BlockPos CHEST_POS = new BlockPos(0, 64, 0);

    /** Loads the mod with some vanilla content and returns the server's command dispatcher. */
    public static CommandDispatcher<CommandSourceStack> start() {
        // Must come before the post below: the stub EventBus only calls listeners already
        // registered, and constructing JSTF is what registers the mod's command class on
        // MinecraftForge.EVENT_BUS.
        new JSTF();
        Block whiteWool = block("white_wool"), redWool = block("red_wool"), torch = block("torch");
        // Given no BlockItem of its own, so until the next line its m_5456_ falls back to air.
        Block wallTorch = ForgeRegistries.BLOCKS.register(new ResourceLocation("wall_torch"), new Block());
        Item.BY_BLOCK.put(wallTorch, torch.m_5456_()); // the torch item places both torches
        Item stick = item("stick"), ironIngot = item("iron_ingot"), goldIngot = item("gold_ingot");
        // apple gets no tag, which the tests use for an item that belongs to none.
        item("apple");
        itemTag("minecraft:wool", whiteWool.m_5456_(), redWool.m_5456_());
        itemTag("forge:rods/wooden", stick);
        itemTag("forge:ingots", ironIngot, goldIngot);
        itemTag("forge:ingots/iron", ironIngot);
        blockTag("minecraft:wool", whiteWool, redWool);
        // Both blocks give the torch item through Item.BY_BLOCK, so both entries stand for one
        // item; the paster test expects a single torch from this tag.
        blockTag("minecraft:wall_post_override", torch, wallTorch);
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // The dispatcher is new, so the /jstf commands can only come from listeners run by this
        // post.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    /**
     * Registers the block and a BlockItem under one name; the BlockItem constructor records the
     * pair in Item.BY_BLOCK, which is how m_5456_ later finds the item.
     */
    static Block block(String name) {
        Block block = ForgeRegistries.BLOCKS.register(new ResourceLocation(name), new Block());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), new BlockItem(block, new Item.Properties()));
        return block;
    }

    static Item item(String name) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation(name), new Item(new Item.Properties()));
    }

    static void itemTag(String name, Item... items) {
        // The same name under the item key f_122904_ and under the block key f_122901_ makes two
        // separate tags, as with minecraft:wool; a name with no namespace gets minecraft.
        ForgeRegistries.ITEMS.bindTag(TagKey.m_203882_(Registry.f_122904_, new ResourceLocation(name)), List.of(items));
    }

    static void blockTag(String name, Block... blocks) {
        ForgeRegistries.BLOCKS.bindTag(TagKey.m_203882_(Registry.f_122901_, new ResourceLocation(name)), List.of(blocks));
    }

    /** A stack of a registered item, renamed when name is not null, as an anvil does. */
    public static ItemStack stack(String item, String name) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(item)));
        // m_41714_ renames this same stack and returns it, so stack("jstf:tag", "forge:ingots")
        // displays as [forge:ingots]; unnamed, it shows its registry name in brackets.
        return name == null ? stack : stack.m_41714_(new TextComponent(name));
    }

    /** The player right-clicks the chest at CHEST_POS with held. */
    public static void useOnChest(ServerPlayer player, ItemStack held) {
        player.mainHand = held;
        // Calls the item directly: a vanilla item keeps the stub's default m_6225_, which does
        // nothing and returns PASS.
        held.m_41720_().m_6225_(new UseOnContext(LEVEL, player, CHEST_POS, held));
    }

    public static void main(String[] args) throws Exception {
        // Sets the game folder before anything writes; the files read back below are resolved from
        // FMLPaths.CONFIGDIR and GAMEDIR.
        FMLPaths.loadAbsolutePaths(Path.of("run"));
        CommandDispatcher<CommandSourceStack> dispatcher = start();
        ServerPlayer player = new ServerPlayer();
        // Permission level 2; the tests show that level 1 is refused for jstf get itemTags.
        CommandSourceStack source = new CommandSourceStack(player, 2);

        player.mainHand = stack("white_wool", null);
        // Every command gives its items to the same inventory, so it ends up holding the results
        // of all four, in order.
        for (String command : List.of("jstf get itemTags", "jstf get blockTags", "jstf get itemReaders", "jstf ct blockReaders")) {
            dispatcher.execute(command, source);
        }
        print("Given for white_wool's tags", player.m_150109_().items.stream()
                .map(given -> given.m_41720_().getRegistryName() + " named " + given.m_41611_().getString()));

        player.creative = true;
        ChestBlockEntity chest = new ChestBlockEntity();
        LEVEL.setBlockEntity(CHEST_POS, chest);
        chest.m_6836_(0, stack("white_wool", null));
        chest.m_6836_(1, stack("stick", null));
        // The first given item, the tag item named minecraft:wool, which a reader writes as a tag
        // entry such as #minecraft:wool rather than as an item.
        chest.m_6836_(2, player.m_150109_().items.get(0));
        useOnChest(player, stack("jstf:chest_reader_item", "example/wool"));
        useOnChest(player, stack("jstf:chest_reader_zs_block", "minecraft:wool"));
        // Runs after both readers because it replaces the chest's contents: forge:ingots has two
        // items, so slots 0 and 1 become iron and gold ingots and slot 2 becomes air.
        useOnChest(player, stack("jstf:tag_paster_item", "forge:ingots"));
        print("Told to the player", player.messages.stream().map(Component::getString));
        for (Path file : List.of(FMLPaths.CONFIGDIR.get().resolve("jstf/example/wool.json"),
                FMLPaths.GAMEDIR.get().resolve("scripts/jstf/JSTF-Block-Tags_minecraft-wool.zs"))) {
            // Files.readString throws if a reader did not write its file, ending main with that
            // exception.
            print(file.toString(), Files.readString(file).lines());
        }
        print("The chest after the forge:ingots paster", Stream.of(0, 1, 2)
                .map(slot -> slot + ": " + chest.m_8020_(slot).m_41720_().getRegistryName()));
    }

    static void print(String title, Stream<String> lines) {
        System.out.println("== " + title);
        lines.forEach(line -> System.out.println("   " + line));
    }
}
