// Plain stand-in for Minecraft 1.12.2's NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {

    final String data;

    public NBTTagString(String data) {
        this.data = data;
    }
}
