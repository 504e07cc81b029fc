/*
 * Hands the loader every folder or zip found directly under addons/<name>, matching each entry
 * path against a pattern that captures the domain, the type and the path, so each addon may hold
 * data for several domains.
 */
package net.darkhax.dataloader.sources;

import java.io.File;
import java.util.regex.Pattern;

import net.darkhax.dataloader.DataLoader;

/**
 * Reads assets/<domain>/<name>/<type>/<path>.json from each folder or zip in addons/<name>/,
 * relative to the working directory, as <domain>:<path>.
 */
public class DataProviderAddons extends DataProviderPredicate {

    private final String name;

    public DataProviderAddons (String name) {

        this.name = name;
    }

    @Override
    public void provideDataToProcessors (DataLoader loader) {

        // listFiles gives null when addons/<name> is missing or is not a directory, and the check
        // below turns that into providing nothing.
        final File[] addons = new File("addons", this.name).listFiles();

        if (addons != null) {

            for (final File addon : addons) {

                this.provideFiles(loader, addon, Pattern.compile("assets/(?<domain>[^/]+)/" + Pattern.quote(this.name) + "/(?<type>[^/]+)/(?<path>.+)"), null);
            }
        }
    }
}
