// Plain stand-in for Minecraft 1.12.2's ResourceLocation, written from its callers.
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation {

    private final String domain;
    private final String path;

    public ResourceLocation(String id) {
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public ResourceLocation(String domain, String path) {
        this.domain = domain.toLowerCase(Locale.ROOT);
        this.path = path.toLowerCase(Locale.ROOT);
    }

    public String func_110624_b() {
        return this.domain;
    }

    public String func_110623_a() {
        return this.path;
    }

    @Override
    public String toString() {
        return this.domain + ":" + this.path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && other.toString().equals(this.toString());
    }

    @Override
    public int hashCode() {
        // This hash differs from Minecraft's, which combines the domain and path hashes, but equal
        // locations still hash alike.
        return this.toString().hashCode();
    }
}
