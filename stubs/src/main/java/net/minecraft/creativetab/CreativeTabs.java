// Plain stand-in for Minecraft 1.12.2's CreativeTabs.
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public abstract class CreativeTabs {

    /** Every tab, in the order they were made. */
    public static CreativeTabs[] field_78032_a = new CreativeTabs[0];

    private final String label;

    public CreativeTabs(String label) {
        this.label = label;
        field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
        field_78032_a[field_78032_a.length - 1] = this;
    }

    /** The key of the tab's translated label. */
    public String func_78024_c() {
        return "itemGroup." + this.label;
    }

    /** setBackgroundImageName; the stand-in draws no tab. */
    public CreativeTabs func_78025_a(String texture) {
        return this;
    }

    public abstract ItemStack func_78016_d();

    public boolean hasSearchBar() {
        return false;
    }

    public void func_78018_a(NonNullList<ItemStack> items) {
        for (Item item : ForgeRegistries.ITEMS) {
            if (item.func_77640_w() == this) {
                items.add(new ItemStack(item));
            }
        }
    }
}
