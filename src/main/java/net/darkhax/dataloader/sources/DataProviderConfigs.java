/*
 * Hands the loader the one folder config/<name>; the pattern captures only a type folder and a
 * path, so the name itself is passed as the domain.
 */
package net.darkhax.dataloader.sources;

import java.io.File;
import java.util.regex.Pattern;

import net.darkhax.dataloader.DataLoader;

/**
 * Reads config/<name>/<type>/<path>.json, relative to the working directory, as <name>:<path>.
 */
public class DataProviderConfigs extends DataProviderPredicate {

    private final String name;

    public DataProviderConfigs (String name) {

        this.name = name;
    }

    @Override
    public void provideDataToProcessors (DataLoader loader) {

        this.provideFiles(loader, new File("config", this.name), Pattern.compile("(?<type>[^/]+)/(?<path>.+)"), this.name);
    }
}
