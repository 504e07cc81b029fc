// Plain stand-in for Minecraft 1.12.2's EntityItem: a dropped stack.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {

    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world, "minecraft:item");
        this.func_70107_b(x, y, z);
        this.stack = stack;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        // Only Item is added, while Minecraft also writes Health, Age and PickupDelay.
        final NBTTagCompound nbt = super.serializeNBT();
        nbt.func_74782_a("Item", this.stack.func_77955_b(new NBTTagCompound()));
        return nbt;
    }
}
