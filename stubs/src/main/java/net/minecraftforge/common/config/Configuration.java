// Plain stand-in for Forge 1.12.2's Configuration: a settings file read on construction and written by save, the user's values kept.
package net.minecraftforge.common.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    /** Each category's properties by name, each as {type, value, comment}. */
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<>();
    private final Map<String, String> categoryComments = new LinkedHashMap<>();
    private boolean changed;

    /** Reads "category {" blocks of "T:name=value" lines; '#' lines are comments. */
    public Configuration(File file) {
        this.file = file;
        // Forge creates the missing file and its folders while loading; this stub creates nothing
        // until save.
        this.changed = !file.exists();
        if (this.changed) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String category = null;
            for (String line; (line = reader.readLine()) != null;) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.matches("\\w:[^=]+=.*")) {
                    // Only flat categories and single-value lines are read; nested categories, "<"
                    // lists and quoted names, which Forge parses, are dropped or misread here.
                    this.category(category).put(line.substring(2, line.indexOf('=')), new String[] { line.substring(0, 1), line.substring(line.indexOf('=') + 1), null });
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void addCustomCategoryComment(String category, String comment) {
        this.category(category);
        this.categoryComments.put(category, comment);
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return this.get(name, category, "S", defaultValue, comment + " [default: " + defaultValue + "]");
    }

    /** The stored value clamped to min and max; the default when it is not a number. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        final String value = this.get(name, category, "I", String.valueOf(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int number;
        try {
            number = Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            number = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, number));
    }

    private String get(String name, String category, String type, String defaultValue, String comment) {
        String[] property = this.category(category).get(name);
        if (property == null) {
            property = new String[] { type, defaultValue, null };
            this.category(category).put(name, property);
            this.changed = true;
        }
        property[2] = comment;
        return property[1];
    }

    private Map<String, String[]> category(String name) {
        return this.categories.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    public boolean hasChanged() {
        return this.changed;
    }

    public void save() {
        this.file.getAbsoluteFile().getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(this.file, "UTF-8")) {
            out.println("# Configuration file");
            // Categories and properties are written in insertion order, while Forge keeps both
            // sorted by name.
            for (Map.Entry<String, Map<String, String[]>> category : this.categories.entrySet()) {
                out.println();
                if (this.categoryComments.containsKey(category.getKey())) {
                    // This writes a single comment line, where Forge frames a category comment in
                    // a box of '#' lines.
                    out.println("# " + this.categoryComments.get(category.getKey()));
                }
                out.println(category.getKey() + " {");
                for (Map.Entry<String, String[]> property : category.getValue().entrySet()) {
                    if (property.getValue()[2] != null) {
                        out.println("    # " + property.getValue()[2]);
                    }
                    out.println("    " + property.getValue()[0] + ":" + property.getKey() + "=" + property.getValue()[1]);
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.changed = false;
    }
}
