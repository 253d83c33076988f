/*
 * Declares the mod's items in a Forge DeferredRegister under the jstf namespace, each built by a
 * supplier only when the registry is filled. Four ChestReader variants cover item or block mode
 * with JSON or ZS output. Two TagPaster variants cover item or block tags. TAG is a plain marker
 * item that is read from chests and handed out by the tag commands. Other classes reach these
 * through RegistryObject.get(), which only works after registration.
 */
package com.github.pelmetec.jstf.init;

import com.github.pelmetec.jstf.item.ChestReader;
import com.github.pelmetec.jstf.item.TagPaster;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "jstf");

    /**
     * The three-argument constructor with true last selects ZS output, while the two-argument ones
     * below default to JSON.
     */
    public static final RegistryObject<Item> CHEST_READER_ZS_ITEM = ITEMS.register("chest_reader_zs_item",
        () -> new ChestReader((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), false, true));
    public static final RegistryObject<Item> CHEST_READER_ZS_BLOCK = ITEMS.register("chest_reader_zs_block",
        () -> new ChestReader((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), true, true));

    public static final RegistryObject<Item> CHEST_READER_ITEM = ITEMS.register("chest_reader_item",
        () -> new ChestReader((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), false));
    public static final RegistryObject<Item> CHEST_READER_BLOCK = ITEMS.register("chest_reader_block",
        () -> new ChestReader((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), true));

    public static final RegistryObject<Item> TAG_PASTER_ITEM = ITEMS.register("tag_paster_item",
        () -> new TagPaster((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), false));
    public static final RegistryObject<Item> TAG_PASTER_BLOCK = ITEMS.register("tag_paster_block",
        () -> new TagPaster((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_), true));

    public static final RegistryObject<Item> TAG = ITEMS.register("tag",
        () -> new Item((new Item.Properties()).m_41491_(CreativeModeTab.f_40753_)));
}
