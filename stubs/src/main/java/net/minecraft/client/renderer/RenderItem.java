// Plain stand-in for Minecraft 1.12.2's RenderItem: no renderer, it draws nothing.
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.item.ItemStack;

public class RenderItem {

    public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text) {
    }

    public void func_180450_b(ItemStack stack, int x, int y) {
    }
}
