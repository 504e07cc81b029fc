/*
 * A source that hands its data to a DataLoader's registered processors.
 */
package net.darkhax.dataloader.sources;

import net.darkhax.dataloader.DataLoader;

public interface IDataProvider {

    void provideDataToProcessors(DataLoader data);
}
