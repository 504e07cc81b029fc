// Plain stand-in for Minecraft 1.12.2's Vec3d.
package net.minecraft.util.math;

public class Vec3d {

    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        this.field_72450_a = x;
        this.field_72448_b = y;
        this.field_72449_c = z;
    }

    /**
     * Takes only a BlockPos here, while the game's constructor accepts any Vec3i.
     */
    public Vec3d(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public String toString() {
        return "(" + this.field_72450_a + ", " + this.field_72448_b + ", " + this.field_72449_c + ")";
    }
}
