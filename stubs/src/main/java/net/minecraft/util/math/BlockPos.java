// Plain stand-in for Minecraft 1.12.2's BlockPos.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos {

    protected int x;
    protected int y;
    protected int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
    }

    public BlockPos func_177967_a(EnumFacing facing, int n) {
        return this.func_177982_a(facing.x * n, facing.y * n, facing.z * n);
    }

    public int func_177958_n() {
        return this.x;
    }

    public int func_177956_o() {
        return this.y;
    }

    public int func_177952_p() {
        return this.z;
    }

    /** toImmutable: a copy that no later setPos changes. */
    public BlockPos func_185334_h() {
        // This always copies, while Minecraft's toImmutable returns the same object for a BlockPos
        // that is not mutable.
        return new BlockPos(this.x, this.y, this.z);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockPos && ((BlockPos) other).x == this.x && ((BlockPos) other).y == this.y && ((BlockPos) other).z == this.z;
    }

    @Override
    public int hashCode() {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString() {
        // This prints "x y z", where Minecraft's toString names each field.
        return this.x + " " + this.y + " " + this.z;
    }

    public static class MutableBlockPos extends BlockPos {

        public MutableBlockPos(BlockPos pos) {
            super(pos.x, pos.y, pos.z);
        }

        public MutableBlockPos func_181079_c(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
