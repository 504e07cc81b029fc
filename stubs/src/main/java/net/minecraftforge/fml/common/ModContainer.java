// Plain stand-in for Forge 1.12.2's ModContainer: a loaded mod, its jar or folder, and its instance.
package net.minecraftforge.fml.common;

import java.io.File;

public class ModContainer {

    private final String modId;
    private final File source;
    final Object mod;

    ModContainer(String modId, File source, Object mod) {
        this.modId = modId;
        this.source = source;
        this.mod = mod;
    }

    public String getModId() {
        return this.modId;
    }

    public File getSource() {
        return this.source;
    }
}
