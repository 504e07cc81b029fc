// Plain stand-in for Minecraft 1.12.2's EnumFacing.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The horizontal facings by yaw quarter: 0 south, 90 west, 180 north, 270 east. */
    public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };

    public final int x;
    public final int y;
    public final int z;

    EnumFacing(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
