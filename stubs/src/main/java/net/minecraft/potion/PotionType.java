// Plain stand-in for Minecraft 1.12.2's PotionType: a registry entry type only.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class PotionType extends IForgeRegistryEntry.Impl<PotionType> {
}
