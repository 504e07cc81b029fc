package com.lornelia.confluxcubes.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

/**
 * One folder or zip from addons/confluxcubes, offered to the client as a resource pack. A resource
 * domain:path is the file assets/<domain>/<path> inside it. A zip stays open for as long as the
 * pack is used.
 */
public class ResourcePackConfluxCubes implements IResourcePack {

    private final File file;
    private final Path root;

    public ResourcePackConfluxCubes(File file) {

        this.file = file;

        try {
            this.root = file.isDirectory() ? file.toPath() : FileSystems.newFileSystem(file.toPath(), (ClassLoader) null).getPath("/");
        }

        catch(IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path getPath(ResourceLocation location) {

        return this.root.resolve("assets").resolve(location.func_110624_b()).resolve(location.func_110623_a());
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {

        return Files.newInputStream(this.getPath(location));
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {

        return Files.isRegularFile(this.getPath(location));
    }

    /**
     * The folder names under assets; none when the pack has no assets folder.
     */
    @Override
    public Set<String> getResourceDomains() {

        try(Stream<Path> domains = Files.list(this.root.resolve("assets"))) {

            return domains.filter(Files::isDirectory).map(path -> path.getFileName().toString().replace("/", "")).collect(Collectors.toSet());
        }

        catch(IOException e) {
            return Collections.emptySet();
        }
    }

    @Override
    public String getPackName() {

        return this.file.getName();
    }
}
