// Plain stand-in for Minecraft 1.12.2's Entity: a type, a position and the NBT it was given.
package net.minecraft.entity;

import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class Entity {

    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public float field_70177_z;
    public float field_70125_A;
    private final String type;
    private final NBTTagCompound data = new NBTTagCompound();

    public Entity(World world, String type) {
        this.field_70170_p = world;
        this.type = type;
    }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    /** Nothing rides in the stand-in, so an entity is never riding nor ridden. */
    public boolean func_184218_aH() {
        return false;
    }

    public void func_184210_p() {
    }

    public boolean func_184207_aI() {
        return false;
    }

    public List<Entity> func_184188_bt() {
        return Collections.emptyList();
    }

    public BlockPos func_180425_c() {
        return new BlockPos(this.field_70165_t, this.field_70163_u, this.field_70161_v);
    }

    public EnumFacing func_184172_bi() {
        return EnumFacing.field_176754_o[(int) Math.floor(this.field_70177_z / 90.0 + 0.5) & 3];
    }

    public void func_174828_a(BlockPos pos, float yaw, float pitch) {
        this.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
    }

    /**
     * Only merges the tags into the stored compound and moves nothing, while Minecraft's
     * readFromNBT reads Pos and Rotation into the entity's fields.
     */
    public void func_70020_e(NBTTagCompound nbt) {
        this.data.func_179237_a(nbt);
    }

    public NBTTagCompound serializeNBT() {
        // No Pos or Rotation is written, unlike Minecraft.
        final NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74778_a("id", this.type);
        nbt.func_179237_a(this.data);
        return nbt;
    }

    public void func_145747_a(ITextComponent component) {
    }

    public MinecraftServer func_184102_h() {
        return this.field_70170_p instanceof WorldServer ? ((WorldServer) this.field_70170_p).func_73046_m() : null;
    }

    /**
     * Gives the type id, unlike Minecraft, which gives the custom or translated name.
     */
    public String func_70005_c_() {
        return this.type;
    }

    @Override
    public String toString() {
        return this.func_70005_c_() + " at (" + this.field_70165_t + ", " + this.field_70163_u + ", " + this.field_70161_v + ")";
    }
}
