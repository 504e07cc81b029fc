package com.lornelia.confluxcubes.lib;

import java.util.Random;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;

public class Utils {

    /**
     * Returns a value in [min, max] with both ends included, the same rule as
     * BlockConfluxCube's own method. If max < min, nextInt gets a bound of zero or less and throws.
     */
    public static int nextIntInclusive(Random rand, int min, int max) {
        return rand.nextInt(max - min + 1) + min;
    }

    /**
     * Adds each line to the end of the stack's display Lore, making the tag, the display compound
     * and the list where they are missing.
     */
    public static void appendLore(ItemStack stack, String... lines) {
        final NBTTagCompound display = stack.func_190925_c("display");
        // 8 is the string tag type.
        final NBTTagList lore = display.func_150295_c("Lore", 8);

        for (String line : lines) {
            lore.func_74742_a(new NBTTagString(line));
        }

        display.func_74782_a("Lore", lore);
    }
}
