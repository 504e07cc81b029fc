// Plain stand-in for Minecraft 1.12.2's RenderHelper; the stand-in lights nothing.
package net.minecraft.client.renderer;

public class RenderHelper {

    public static void func_74520_c() {
    }
}
