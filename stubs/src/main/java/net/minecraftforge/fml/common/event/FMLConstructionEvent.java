// Plain stand-in for Forge 1.12.2's FMLConstructionEvent.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

/**
 * Unlike Forge's event, offers no mod class loader.
 */
public class FMLConstructionEvent {

    private final ASMDataTable asmData;

    public FMLConstructionEvent(ASMDataTable asmData) {
        this.asmData = asmData;
    }

    public ASMDataTable getASMHarvestedData() {
        return this.asmData;
    }
}
