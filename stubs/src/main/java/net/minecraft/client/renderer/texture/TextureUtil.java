// Plain stand-in for Minecraft 1.12.2's TextureUtil.
package net.minecraft.client.renderer.texture;

public class TextureUtil {

    /** processPixelValues: turns the rows upside down, GL's bottom row first becoming the top. */
    public static void func_147953_a(int[] pixels, int width, int height) {
        final int[] row = new int[width];
        for (int y = 0; y < height / 2; y++) {
            System.arraycopy(pixels, y * width, row, 0, width);
            System.arraycopy(pixels, (height - 1 - y) * width, pixels, y * width, width);
            System.arraycopy(row, 0, pixels, (height - 1 - y) * width, width);
        }
    }
}
