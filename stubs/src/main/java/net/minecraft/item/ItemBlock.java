// Plain stand-in for Minecraft 1.12.2's ItemBlock: its name, tab and tooltip are its block's.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;

/**
 * Using this item places nothing in this stub, unlike Minecraft, where ItemBlock places its block.
 */
public class ItemBlock extends Item {

    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    @Override
    public CreativeTabs func_77640_w() {
        return this.block.func_149708_J();
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return this.block.func_149732_F();
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
        this.block.func_190948_a(stack, world, tooltip, flag);
    }
}
