// Plain stand-in for Minecraft 1.12.2's InventoryPlayer: 36 slots and the selected one.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer {

    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public int field_70461_c;

    public ItemStack func_70448_g() {
        return this.field_70462_a.get(this.field_70461_c);
    }

    /** addItemStackToInventory: into the first empty slot; false when there is none. */
    public boolean func_70441_a(ItemStack stack) {
        for (int slot = 0; slot < this.field_70462_a.size(); slot++) {
            if (this.field_70462_a.get(slot).func_190926_b()) {
                this.field_70462_a.set(slot, stack);
                return true;
            }
        }
        return false;
    }
}
