// Plain stand-in for Minecraft 1.12.2's Items; Bootstrap registers them.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {

    public static final Item field_151121_aF = ForgeRegistries.ITEMS.getValue(new ResourceLocation("paper"));
    public static final Item field_151055_y = ForgeRegistries.ITEMS.getValue(new ResourceLocation("stick"));
}
