// Plain stand-in for Minecraft 1.12.2's IResourcePack: what the stand-in client reads of a pack.
package net.minecraft.client.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IResourcePack {

    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);

    Set<String> getResourceDomains();

    String getPackName();
}
