// Plain stand-in for Minecraft 1.12.2's Framebuffer; unused while framebuffers are off.
package net.minecraft.client.shader;

public class Framebuffer {

    public int field_147622_a;
    public int field_147620_b;
    public int field_147617_g;
}
