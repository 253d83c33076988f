/*
 * Hands the dispatcher from Forge's RegisterCommandsEvent to JSTFCommand.register so the jstf tree
 * is added when this handler receives the event.
 */
package com.github.pelmetec.jstf.command;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class JSTFCommands {

    @SubscribeEvent
    public static void onRegisterCommandEvent(final RegisterCommandsEvent event) {
        JSTFCommand.register(event.getDispatcher());
    }
    
}
