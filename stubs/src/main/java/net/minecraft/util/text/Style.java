// Plain stand-in for Minecraft 1.12.2's Style: colour and italic.
package net.minecraft.util.text;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Locale;

public class Style {

    private TextFormatting color;
    private Boolean italic;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150217_b(Boolean italic) {
        this.italic = italic;
        return this;
    }

    /** Written as the formatting codes, as chat shows them: "[red, italic] ". */
    @Override
    public String toString() {
        final String text = (this.color == null ? "" : this.color.name().toLowerCase(Locale.ROOT)) + (Boolean.TRUE.equals(this.italic) ? (this.color == null ? "" : ", ") + "italic" : "");
        return text.isEmpty() ? "" : "[" + text + "] ";
    }

    public static class Serializer implements JsonDeserializer<Style> {

        @Override
        public Style deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
            final Style style = new Style();
            if (json.isJsonObject()) {
                final JsonObject object = json.getAsJsonObject();
                if (object.has("color")) {
                    // An unknown colour name throws here, where Minecraft's serializer leaves the
                    // colour unset.
                    style.func_150238_a(TextFormatting.valueOf(object.get("color").getAsString().toUpperCase(Locale.ROOT)));
                }
                if (object.has("italic")) {
                    style.func_150217_b(object.get("italic").getAsBoolean());
                }
            }
            return style;
        }
    }
}
