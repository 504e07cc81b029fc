// Plain stand-in for Minecraft 1.12.2's EnumParticleTypes: a few particle kinds by name.
package net.minecraft.util;

public enum EnumParticleTypes {
    /**
     * Only eight particle kinds are defined here, while Minecraft's enum has many more.
     */
    EXPLOSION_NORMAL("explode"), EXPLOSION_LARGE("largeexplode"), FLAME("flame"), HEART("heart"), SMOKE_NORMAL("smoke"), VILLAGER_HAPPY("happyVillager"), PORTAL("portal"), REDSTONE("reddust");

    private final String name;

    EnumParticleTypes(String name) {
        this.name = name;
    }

    public String func_179346_b() {
        return this.name;
    }

    public static EnumParticleTypes func_186831_a(String name) {
        for (EnumParticleTypes type : values()) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        return null;
    }
}
