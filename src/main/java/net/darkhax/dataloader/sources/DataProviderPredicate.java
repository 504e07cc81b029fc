package net.darkhax.dataloader.sources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.darkhax.dataloader.DataLoader;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.FilenameUtils;

public abstract class DataProviderPredicate implements IDataProvider {

    /**
     * Case-sensitive, so only a lowercase "json" extension matches.
     */
    private static final Predicate<Path> JSON = path -> "json".equals(FilenameUtils.getExtension(path.toString()));

    private Predicate<Path> pathValidator = JSON;

    public Predicate<Path> getPathValidator () {

        return this.pathValidator;
    }

    /**
     * Returns this so calls can be chained.
     */
    public IDataProvider setPathValidator (Predicate<Path> pathValidator) {

        this.pathValidator = pathValidator;
        return this;
    }

    /**
     * Hands each file in the folder, or in the zip or jar file, that passes the path validator and
     * whose path inside it matches the pattern to the processor of the pattern's "type" group. Its
     * id is the domain, or the pattern's "domain" group when the domain is null, and the "path"
     * group without its extension. A source that can't be read is logged and skipped.
     */
    protected void provideFiles (DataLoader loader, File source, Pattern pattern, String domain) {

        try {

            if (source.isDirectory()) {

                this.provideFiles(loader, source.toPath(), pattern, domain);
            }

            else if (source.isFile()) {

                try (FileSystem zip = FileSystems.newFileSystem(source.toPath(), (ClassLoader) null)) {

                    this.provideFiles(loader, zip.getPath("/"), pattern, domain);
                }
            }
        }

        catch (final IOException e) {

            loader.getLogger().catching(e);
        }
    }

    private void provideFiles (DataLoader loader, Path root, Pattern pattern, String domain) throws IOException {

        try (Stream<Path> files = Files.walk(root)) {

            for (final Path file : (Iterable<Path>) files.filter(Files::isRegularFile).filter(this.pathValidator)::iterator) {

                final Matcher matcher = pattern.matcher(root.relativize(file).toString().replace('\\', '/'));
                final BiConsumer<ResourceLocation, BufferedReader> processor = matcher.matches() ? loader.getProcessors().get(matcher.group("type")) : null;

                if (processor != null) {

                    try (BufferedReader reader = Files.newBufferedReader(file)) {

                        processor.accept(new ResourceLocation(domain != null ? domain : matcher.group("domain"), FilenameUtils.removeExtension(matcher.group("path"))), reader);
                    }
                }
            }
        }
    }
}
