// Plain stand-in for Minecraft 1.12.2's EntityPlayerMP: what the player sees is printed a line each.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

public class EntityPlayerMP extends EntityPlayer {

    public final MinecraftServer field_71133_b;
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private int dimension;

    public EntityPlayerMP(MinecraftServer server, WorldServer world, String name) {
        super(world, name);
        this.field_71133_b = server;
    }

    public WorldServer func_71121_q() {
        return (WorldServer) this.field_70170_p;
    }

    public void func_70634_a(double x, double y, double z) {
        this.func_70107_b(x, y, z);
        System.out.println("moved: " + this);
    }

    /** The server makes the target dimension's world when it is first entered. */
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        // No Forge travel event or player-list transfer happens here: the player is put straight
        // into the server's world for that dimension.
        this.dimension = dimension;
        this.field_70170_p = this.field_71133_b.func_71218_a(dimension);
        teleporter.placeEntity(this.field_70170_p, this, this.field_70177_z);
        System.out.println("changed dimension: " + this);
        return this;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        System.out.println("chat to " + this.func_70005_c_() + ": " + component);
    }

    @Override
    public String toString() {
        return super.toString() + " in dimension " + this.dimension;
    }
}
