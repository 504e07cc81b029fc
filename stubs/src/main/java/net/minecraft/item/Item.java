// Plain stand-in for Minecraft 1.12.2's Item.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {

    private String unlocalizedName;

    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getCreativeTab: none for the stand-in's plain items. */
    public CreativeTabs func_77640_w() {
        return null;
    }

    /** getItemStackDisplayName: the translated name, before a stack's own name. */
    public String func_77653_i(ItemStack stack) {
        return I18n.func_135052_a("item." + this.unlocalizedName + ".name");
    }

    /** addInformation: the tooltip lines below the name. */
    public void func_77624_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }
}
