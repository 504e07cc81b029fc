// Plain stand-in for Minecraft 1.12.2's SPacketCustomSound.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;
import net.minecraft.util.SoundCategory;

public class SPacketCustomSound implements Packet {

    private final String text;

    public SPacketCustomSound(String sound, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        // Minecraft instead stores the coordinates times eight, as ints.
        this.text = "sound " + sound + " (" + category + ") at (" + x + ", " + y + ", " + z + "), volume " + volume + ", pitch " + pitch;
    }

    @Override
    public String toString() {
        return this.text;
    }
}
