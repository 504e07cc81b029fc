// Plain stand-in for Minecraft 1.12.2's NetHandlerPlayServer: a packet sent is printed.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {

    public final EntityPlayerMP field_147369_b;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet packet) {
        System.out.println("packet to " + this.field_147369_b.func_70005_c_() + ": " + packet);
    }
}
