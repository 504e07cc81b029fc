// Plain stand-in for Minecraft 1.12.2's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {

    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    /** The game mode: creative, or survival. */
    public boolean creative;
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world, "minecraft:player");
        this.name = name;
    }

    public boolean func_184812_l_() {
        return this.creative;
    }

    public ItemStack func_184614_ca() {
        return this.field_71071_by.func_70448_g();
    }

    public EntityItem func_71019_a(ItemStack stack, boolean unused) {
        // Ignores the boolean and spawns even an empty stack, at the feet, while Minecraft gives
        // null for an empty stack.
        final EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, stack);
        this.field_70170_p.func_72838_d(item);
        return item;
    }

    @Override
    public String func_70005_c_() {
        return this.name;
    }
}
