// Plain stand-in for Forge 1.12.2's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class ItemHandlerHelper {

    /** Into the player's inventory, or dropped at the player when it is full. */
    public static void giveItemToPlayer(EntityPlayer player, ItemStack stack) {
        if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }
}
