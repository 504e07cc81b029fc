package com.lornelia.confluxcubes.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Gson deserializer for a compound written as a JSON object, or as a string of NBT text such as
 * "{CustomName:\"Bob\"}". Either form goes through JsonToNBT.
 */
public class NBTTagCompoundAdapter implements JsonDeserializer<NBTTagCompound> {

    @Override
    public NBTTagCompound deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            return JsonToNBT.func_180713_a(json.isJsonPrimitive() ? json.getAsString() : json.toString());
        } catch (NBTException e) {
            throw new JsonParseException(e);
        }
    }
}
