// Plain stand-in for Minecraft 1.12.2's main menu; it draws nothing.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
