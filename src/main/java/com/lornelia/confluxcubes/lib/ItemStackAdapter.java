/*
 * Gson deserializer that turns a JSON element into an ItemStack by reading the element's text as
 * an NBT compound and building the stack from that compound.
 */
package com.lornelia.confluxcubes.lib;

import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStackAdapter implements JsonDeserializer<ItemStack> {

    @Override
    public ItemStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        try {
            final NBTTagCompound tag = JsonToNBT.func_180713_a(json.toString());

            if(tag == null) return null;

            // A tag without a "Count" key gets a Count of 1 here, so the JSON may leave out the
            // stack size.
            if(!tag.func_74764_b("Count")) tag.func_74768_a("Count", 1);
            return new ItemStack(tag);

        } catch (NBTException e) {

            // A malformed NBT string is logged along with its source text and yields null rather
            // than a JsonParseException.
            ConfluxCubesMod.LOG.error("Failed to load an item from {}", json.toString());
            ConfluxCubesMod.LOG.catching(e);
            return null;
        }

    }
}
