// Plain stand-in for Forge 1.12.2's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {

    void register(V value);

    /** The entry of that name, or null. */
    V getValue(ResourceLocation name);
}
