// Plain stand-in for Minecraft 1.12.2's client I18n: en_us translations from the loaded lang files.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class I18n {

    private static final Map<String, String> TRANSLATIONS = new ConcurrentHashMap<>();

    /** The translation of key, formatted with args; the key itself when there is none. */
    public static String func_135052_a(String key, Object... args) {
        final String text = TRANSLATIONS.get(key);
        return text == null ? key : String.format(text, args);
    }

    /** Reads the key=value lines of a lang file; a later file replaces a key an earlier one gave. */
    public static void loadTranslations(InputStream in) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null;) {
                final int split = line.indexOf('=');
                if (!line.startsWith("#") && split > 0) {
                    TRANSLATIONS.put(line.substring(0, split), line.substring(split + 1));
                }
            }
        }
    }
}
