// Plain stand-in for Minecraft 1.12.2's GuiScreen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen {

    public int field_146295_m;

    /** setWorldAndResolution; the stand-in's GUI scale is 1, so the size is the window's. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146295_m = height;
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }
}
