// Plain stand-in for Minecraft 1.12.2's FontRenderer; the stand-in draws no text.
package net.minecraft.client.gui;

public class FontRenderer {
}
