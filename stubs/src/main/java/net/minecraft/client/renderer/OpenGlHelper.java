// Plain stand-in for Minecraft 1.12.2's OpenGlHelper: the stand-in draws straight to the window.
package net.minecraft.client.renderer;

public class OpenGlHelper {

    public static boolean func_148822_b() {
        return false;
    }
}
