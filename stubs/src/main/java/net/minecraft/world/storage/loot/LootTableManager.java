// Plain stand-in for Minecraft 1.12.2's LootTableManager: reads <folder>/<domain>/<path>.json.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import net.minecraft.util.ResourceLocation;

public class LootTableManager {

    private final File folder;

    public LootTableManager(File folder) {
        this.folder = folder;
    }

    /** The empty table when there is no such file. */
    public LootTable func_186521_a(ResourceLocation name) {
        // This reads the file on every call, where Minecraft caches each table and also looks in
        // the game's own assets.
        final File file = new File(this.folder, name.func_110624_b() + "/" + name.func_110623_a() + ".json");
        if (!file.isFile()) {
            return LootTable.field_186464_a;
        }
        try (Reader reader = new FileReader(file)) {
            return new LootTable(new JsonParser().parse(reader).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
