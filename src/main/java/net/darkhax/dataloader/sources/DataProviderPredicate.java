package net.darkhax.dataloader.sources;

import java.nio.file.Path;
import java.util.function.Predicate;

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
}
