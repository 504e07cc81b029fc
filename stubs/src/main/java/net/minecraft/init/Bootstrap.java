// Plain stand-in for Minecraft 1.12.2's Bootstrap: the vanilla content that data files may name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Bootstrap {

    private static boolean registered;

    public static synchronized void func_151354_b() {
        if (registered) {
            return;
        }
        registered = true;
        // Only these few names are registered, while Minecraft's bootstrap registers every vanilla
        // block, item, sound and entity.
        for (String name : new String[] { "air", "stone", "dirt", "sand", "glass", "iron_block", "gold_block" }) {
            final Block block = new Block(name.equals("air") ? Material.field_151579_a : Material.field_151576_e).setRegistryName(name).func_149663_c(name);
            ForgeRegistries.BLOCKS.register(block);
            if (!name.equals("air")) {
                ForgeRegistries.ITEMS.register(new ItemBlock(block).setRegistryName(name));
            }
        }
        for (String name : new String[] { "paper", "stick", "diamond", "apple", "gold_ingot" }) {
            ForgeRegistries.ITEMS.register(new Item().func_77655_b(name).setRegistryName(name));
        }
        for (String name : new String[] { "entity.pig.ambient", "entity.zombie.ambient", "entity.player.levelup", "block.note.bell" }) {
            ForgeRegistries.SOUND_EVENTS.register(new SoundEvent().setRegistryName(name));
        }
        for (String name : new String[] { "pig", "zombie", "item", "falling_block" }) {
            ForgeRegistries.ENTITIES.register(new EntityEntry().setRegistryName(name));
        }
    }
}
