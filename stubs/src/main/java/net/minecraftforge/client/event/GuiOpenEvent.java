// Plain stand-in for Forge 1.12.2's GuiOpenEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.common.eventhandler.Event;

public class GuiOpenEvent extends Event {

    /**
     * This is final here, while Forge lets handlers replace the screen through setGui.
     */
    private final GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui) {
        this.gui = gui;
    }

    public GuiScreen getGui() {
        return this.gui;
    }
}
