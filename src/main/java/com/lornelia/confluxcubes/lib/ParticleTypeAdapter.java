/*
 * Gson deserializer that reads a JSON string and looks up the particle type with that id.
 */
package com.lornelia.confluxcubes.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.util.EnumParticleTypes;

public class ParticleTypeAdapter implements JsonDeserializer<EnumParticleTypes> {

    @Override
    public EnumParticleTypes deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        String id = json.getAsString();

        // The string is passed to the EnumParticleTypes lookup unchanged, and that lookup's result
        // is returned.
        return id == null ? null : EnumParticleTypes.func_186831_a(id);

    }
}
