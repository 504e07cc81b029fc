// Plain stand-in for Minecraft 1.12.2's LootContext; the stand-in's tables roll without luck.
package net.minecraft.world.storage.loot;

import net.minecraft.entity.Entity;
import net.minecraft.world.WorldServer;

public class LootContext {

    public static class Builder {

        public Builder(WorldServer world) {
        }

        public Builder func_186470_a(Entity player) {
            return this;
        }

        public Builder func_186469_a(float luck) {
            return this;
        }

        public LootContext func_186471_a() {
            return new LootContext();
        }
    }
}
