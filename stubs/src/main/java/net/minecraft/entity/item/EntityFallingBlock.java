// Plain stand-in for Minecraft 1.12.2's EntityFallingBlock.
package net.minecraft.entity.item;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityFallingBlock extends Entity {

    public int field_145812_b;
    private final IBlockState state;

    public EntityFallingBlock(World world, double x, double y, double z, IBlockState state) {
        super(world, "minecraft:falling_block");
        this.func_70107_b(x, y, z);
        this.state = state;
    }

    @Override
    public NBTTagCompound serializeNBT() {
        final NBTTagCompound nbt = super.serializeNBT();
        // Block gets the state's text, not the registry name and Data that Minecraft writes.
        nbt.func_74778_a("Block", this.state.toString());
        nbt.func_74768_a("Time", this.field_145812_b);
        return nbt;
    }
}
