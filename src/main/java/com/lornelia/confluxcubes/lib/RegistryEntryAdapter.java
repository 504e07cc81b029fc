package com.lornelia.confluxcubes.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Gson deserializer that looks a JSON string id up in the registry it was given. An unknown id
 * yields null.
 */
public class RegistryEntryAdapter<T extends IForgeRegistryEntry<T>> implements JsonDeserializer<T> {

    private final IForgeRegistry<T> registry;

    public RegistryEntryAdapter(IForgeRegistry<T> registry) {
        this.registry = registry;
    }

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return this.registry.getValue(new ResourceLocation(json.getAsString()));
    }
}
