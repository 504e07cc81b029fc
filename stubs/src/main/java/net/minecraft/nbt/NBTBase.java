// Plain stand-in for Minecraft 1.12.2's NBTBase.
package net.minecraft.nbt;

public abstract class NBTBase {
}
