// Plain stand-in for Forge 1.12.2's TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {

    public static class ClientTickEvent extends TickEvent {
    }
}
