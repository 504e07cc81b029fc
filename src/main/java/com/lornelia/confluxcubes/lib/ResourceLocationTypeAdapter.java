package com.lornelia.confluxcubes.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.util.ResourceLocation;

/**
 * Gson deserializer that reads a "domain:path" string. A bare path gets the minecraft domain.
 */
public class ResourceLocationTypeAdapter implements JsonDeserializer<ResourceLocation> {

    @Override
    public ResourceLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return new ResourceLocation(json.getAsString());
    }
}
