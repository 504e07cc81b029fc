// Plain stand-in for Minecraft 1.12.2's GlStateManager: straight GL11 calls.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * The real one caches GL state and skips calls that change nothing; here every call reaches GL11.
 */
public class GlStateManager {

    public static void func_179128_n(int mode) {
        GL11.glMatrixMode(mode);
    }

    public static void func_179096_D() {
        GL11.glLoadIdentity();
    }

    public static void func_179130_a(double left, double right, double bottom, double top, double zNear, double zFar) {
        GL11.glOrtho(left, right, bottom, top, zNear, zFar);
    }

    public static void func_179082_a(float red, float green, float blue, float alpha) {
        GL11.glClearColor(red, green, blue, alpha);
    }

    public static void func_179086_m(int mask) {
        GL11.glClear(mask);
    }

    public static void func_179091_B() {
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        GL11.glColor4f(red, green, blue, alpha);
    }

    public static void func_179144_i(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }
}
