package com.github.pelmetec.jstf;

import com.github.pelmetec.jstf.command.JSTFCommands;
import com.github.pelmetec.jstf.init.ItemInit;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge constructs to load the mod: registers its items and the /jstf commands.
 */
@Mod("jstf")
public class JSTF {
    public JSTF() {
        ItemInit.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(JSTFCommands.class);
    }
}
