package com.lornelia.confluxcubes.lib;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.awt.Color;
import java.lang.reflect.Type;

/**
 * Gson deserializer for a colour given as "#RRGGBB", "0xRRGGBB" or a plain number.
 */
public class ColorTypeAdapter implements JsonDeserializer<Color> {

    @Override
    public Color deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return Color.decode(json.getAsString());
    }
}
