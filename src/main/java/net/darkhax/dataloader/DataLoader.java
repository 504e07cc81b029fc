/*
 * Collects data providers and per-type processors. loadData then asks each provider, in order of
 * addition, to feed files to the processors it looks up through getProcessors.
 */
package net.darkhax.dataloader;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.darkhax.dataloader.sources.IDataProvider;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.Logger;

public class DataLoader {

    private final List<IDataProvider> dataProviders = new ArrayList<>();
    /**
     * Keyed by data type; adding a processor for a type already present replaces the earlier one.
     */
    private final Map<String, BiConsumer<ResourceLocation, BufferedReader>> processors = new HashMap<>();
    private final Logger logger;

    public DataLoader(Logger log) {

        this.logger = log;
    }

    /**
     * Returns this so registration calls chain.
     */
    public DataLoader addDataProvider(IDataProvider provider) {

        this.dataProviders.add(provider);
        return this;
    }

    public DataLoader addProcessor(String dataType, BiConsumer<ResourceLocation, BufferedReader> fileProcessor) {

        this.processors.put(dataType, fileProcessor);
        return this;
    }

    public Logger getLogger() {

        return this.logger;
    }

    public Map<String, BiConsumer<ResourceLocation, BufferedReader>> getProcessors() {

        return this.processors;
    }

    /**
     * Providers run in insertion order, so register processors before calling this.
     */
    public void loadData() {

        for (final IDataProvider source : this.dataProviders) {

            source.provideDataToProcessors(this);
        }
    }
}
