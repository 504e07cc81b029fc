// Plain stand-in for Minecraft 1.12.2's Biome: a registry entry type only.
package net.minecraft.world.biome;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Biome extends IForgeRegistryEntry.Impl<Biome> {
}
