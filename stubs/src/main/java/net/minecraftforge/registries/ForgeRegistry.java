// Plain stand-in for Forge 1.12.2's ForgeRegistry: entries by name, in the order they were registered.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        this.entries.put(value.getRegistryName(), value);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return this.entries.get(name);
    }

    @Override
    public Iterator<V> iterator() {
        return this.entries.values().iterator();
    }
}
