// Plain stand-in for Minecraft 1.12.2's Blocks; Bootstrap registers them.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {

    public static final Block field_150350_a = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air"));
    public static final Block field_150339_S = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("iron_block"));
}
