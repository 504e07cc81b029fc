// Plain stand-in for Minecraft 1.12.2's ITextComponent and its chat JSON deserializer.
package net.minecraft.util.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public interface ITextComponent {

    Style func_150256_b();

    /** getUnformattedText: the text, translated, without its style. */
    String func_150260_c();

    /** Reads a string, {"text": ...} or {"translate": ..., "with": [...]}, with the style's keys beside them. */
    class Serializer implements JsonDeserializer<ITextComponent> {

        @Override
        public ITextComponent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            // Arrays, "extra" siblings and score, selector or keybind objects are not read here,
            // though Minecraft's serializer reads them.
            if (json.isJsonPrimitive()) {
                return new TextComponentString(json.getAsString());
            }
            final JsonObject object = json.getAsJsonObject();
            final TextComponentBase component;
            if (object.has("text")) {
                component = new TextComponentString(object.get("text").getAsString());
            } else {
                final JsonArray with = object.has("with") ? object.getAsJsonArray("with") : new JsonArray();
                final Object[] args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = this.deserialize(with.get(i), type, context);
                }
                component = new TextComponentTranslation(object.get("translate").getAsString(), args);
            }
            component.style = context.deserialize(json, Style.class);
            return component;
        }
    }
}
