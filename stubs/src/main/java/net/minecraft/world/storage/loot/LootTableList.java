// Plain stand-in for Minecraft 1.12.2's LootTableList: the tables under world/data/loot_tables of the game folder.
package net.minecraft.world.storage.loot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;

public class LootTableList {

    public static final ResourceLocation field_186419_a = new ResourceLocation("empty");

    /** Each <domain>/<path>.json found there, as domain:path. */
    public static Set<ResourceLocation> func_186374_a() {
        // Minecraft returns the tables registered in code; this stub lists the files found under
        // this folder instead.
        final Path dir = Paths.get("world/data/loot_tables");
        final Set<ResourceLocation> tables = new LinkedHashSet<>();
        if (Files.isDirectory(dir)) {
            try (Stream<Path> files = Files.walk(dir)) {
                files.map(file -> dir.relativize(file).toString().replace('\\', '/')).filter(name -> name.matches("[^/]+/.+\\.json")).sorted().forEach(name -> tables.add(new ResourceLocation(name.substring(0, name.indexOf('/')), name.substring(name.indexOf('/') + 1, name.length() - 5))));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return tables;
    }
}
