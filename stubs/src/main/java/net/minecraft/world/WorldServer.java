// Plain stand-in for Minecraft 1.12.2's WorldServer: one dimension of the stand-in server.
package net.minecraft.world;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.storage.loot.LootTableManager;

public class WorldServer extends World {

    private final MinecraftServer server;
    private final LootTableManager lootTableManager = new LootTableManager(new File("world/data/loot_tables"));

    public WorldServer(MinecraftServer server) {
        this.server = server;
    }

    public void func_175739_a(EnumParticleTypes particle, double x, double y, double z, int count, double xOffset, double yOffset, double zOffset, double speed, int... args) {
        // This only prints a line, where Minecraft's WorldServer sends the particles to nearby
        // players.
        System.out.println("particle " + particle.func_179346_b() + " at (" + x + ", " + y + ", " + z + "), count " + count + ", spread (" + xOffset + ", " + yOffset + ", " + zOffset + "), speed " + speed);
    }

    public LootTableManager func_184146_ak() {
        return this.lootTableManager;
    }

    public MinecraftServer func_73046_m() {
        return this.server;
    }
}
