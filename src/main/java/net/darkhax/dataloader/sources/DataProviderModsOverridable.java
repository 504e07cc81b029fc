package net.darkhax.dataloader.sources;

import java.util.regex.Pattern;

import net.darkhax.dataloader.DataLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Reads assets/<modid>/<name>/<type>/<path>.json from each loaded mod's jar or folder as
 * <modid>:<path>. Providers added after this one may replace these ids.
 */
public class DataProviderModsOverridable extends DataProviderPredicate {

    private final String name;

    public DataProviderModsOverridable (String name) {

        this.name = name;
    }

    @Override
    public void provideDataToProcessors (DataLoader loader) {

        for (final ModContainer mod : Loader.instance().getActiveModList()) {

            this.provideFiles(loader, mod.getSource(), Pattern.compile("assets/" + Pattern.quote(mod.getModId()) + "/" + Pattern.quote(this.name) + "/(?<type>[^/]+)/(?<path>.+)"), mod.getModId());
        }
    }
}
