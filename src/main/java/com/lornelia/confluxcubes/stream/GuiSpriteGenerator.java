/*
 * Client screen that renders each cube variant's item into a grid, captures the frame and saves
 * each grid cell as a PNG sprite. Drawing and export share one layout, 16 projection units per
 * cell shown as iconSize pixels, so sprite n sits at column n % cols and row n / cols in both.
 * Each file is recorded on its variant. Then the previous screen returns and a background thread
 * sends the stream update request.
 */
package com.lornelia.confluxcubes.stream;

import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.lornelia.confluxcubes.variants.CubeVariant;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.Collection;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.texture.TextureUtil;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public class GuiSpriteGenerator extends GuiScreen {

    /**
     * This is a relative path, so it resolves against the process working directory.
     */
    private final File dir = new File("config/confluxcubes/temp/sprites");
    private final int iconSize;
    private final GuiScreen previousScreen;
    private final Collection<CubeVariant> variants;

    public GuiSpriteGenerator(GuiScreen previousScreen) {
        this.previousScreen = previousScreen;
        this.iconSize = 32;
        this.variants = ConfluxCubesMod.registry.variants.values();
    }

    /**
     * Draws, captures and exports in one call, then switches back to the previous screen; drawing
     * must come before exportItems because the export reads the current frame.
     */
    @Override
    public void func_73863_a(int mousex, int mousey, float partialTicks) {

        try {
            drawItems();
            exportItems();

            Minecraft.func_71410_x().func_147108_a(previousScreen);
            new Thread(StreamDataHelper::sendStreamUpdateRequest).start();

        } catch (Exception e) {
            e.printStackTrace();
            // Without sprites no update request is sent, but the screen still closes.
            Minecraft.func_71410_x().func_147108_a(previousScreen);
        }
    }

    private void drawItems() {
        Dimension displayRes = getDisplayRes();
        GlStateManager.func_179128_n(GL11.GL_PROJECTION);
        GlStateManager.func_179096_D();
        // The orthographic width and height are the display size scaled by 16 / iconSize: a 1920 x
        // 1080 window at iconSize 32 gives 960 x 540 units, so each 16-unit cell covers 32 pixels.
        GlStateManager.func_179130_a(0.0D, (double) displayRes.width * 16F / iconSize, (double) displayRes.height * 16F / iconSize, 0.0D, 1000.0D, 3000.0D);
        GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
        // A fully transparent clear colour leaves the pixels around each item with zero alpha in
        // the saved PNGs.
        GlStateManager.func_179082_a(0F, 0F, 0F, 0F);
        GlStateManager.func_179086_m(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

        int rows = displayRes.height / iconSize;
        int cols = displayRes.width / iconSize;

        RenderHelper.func_74520_c();

        GlStateManager.func_179091_B();
        GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
        int spriteIndex = 0;

        for (CubeVariant variant : variants) {
            int x = (spriteIndex % cols) * 16;
            int y = (spriteIndex / cols) * 16;
            ItemStack stack = new ItemStack(variant.getItem());

            Minecraft.func_71410_x().func_175599_af().func_180453_a(Minecraft.func_71410_x().field_71466_p, stack, x, y, "");
            Minecraft.func_71410_x().func_175599_af().func_180450_b(stack, x, y);

            spriteIndex++;
            if (spriteIndex > rows * cols)
                break;
        }

        GL11.glFlush();
    }

    private void exportItems() throws IOException {

        ConfluxCubesMod.LOG.info("Generating sprite images from your game assets.");

        BufferedImage img = screenshot(this);

        // For 1920 x 1080 at 32 pixels, this gives 33 rows by 60 columns, or 1980 sprites.
        int rows = img.getHeight() / iconSize;
        int cols = img.getWidth() / iconSize;

        int cubeCount = variants.size();
        int totalPossibleSprites = rows * cols;

        ConfluxCubesMod.LOG.info("Generating {} cube sprites. Your window resolution allows for {} sprites to be generated.", cubeCount, totalPossibleSprites);

        if (totalPossibleSprites < cubeCount) {
            ConfluxCubesMod.LOG.warn("Your resolution is not high enough to generate all the sprites. Only {} sprites will be generated.", totalPossibleSprites);
        }

        // Export stops after this many cells, so variants beyond the grid get no sprite file.
        totalPossibleSprites = Math.min(cubeCount, totalPossibleSprites);

        int spriteIndex = 0;
        for (CubeVariant variant : variants) {
            int x = (spriteIndex % cols) * iconSize;
            int y = (spriteIndex / cols) * iconSize;

            exportImage(dir, img.getSubimage(x, y, iconSize, iconSize), variant);

            if (++spriteIndex >= totalPossibleSprites)
                break;
        }

    }

    private void exportImage(File dir, BufferedImage img, CubeVariant variant) throws IOException {

        // Joins the two parts of the variant's identifier with a slash, which gives one subfolder
        // for each first part.
        String name = variant.getIdentifier().func_110624_b() + "/" + variant.getIdentifier().func_110623_a();
        File file = new File(dir, name + ".png");

        // Parent folders are created on first use, because ImageIO.write fails on a missing
        // directory.
        if(!file.getParentFile().exists()) file.getParentFile().mkdirs();

        ImageIO.write(img, "png", file);
        variant.setSpriteFile(file);
    }

    public static Dimension getDisplayRes() {
        Minecraft mc = Minecraft.func_71410_x();

        return new Dimension(mc.field_71443_c, mc.field_71440_d);
    }

    public BufferedImage screenshot(GuiScreen gui) {
        Framebuffer framebuffer = Minecraft.func_71410_x().func_147110_a();
        Dimension displayRes = getDisplayRes();
        Dimension texSize = displayRes;

        if (OpenGlHelper.func_148822_b()) {
            texSize = new Dimension(framebuffer.field_147622_a, framebuffer.field_147620_b);
        }

        // One int per pixel; a pack alignment of 1 keeps rows tightly packed, so the buffer holds
        // exactly width times height values.
        int pixelCount = texSize.width * texSize.height;
        IntBuffer pixelBuffer = BufferUtils.createIntBuffer(pixelCount);
        int[] pixelValues = new int[pixelCount];
        GL11.glPixelStorei(GL11.GL_PACK_ALIGNMENT, 1);
        GL11.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);

        pixelBuffer.clear();

        // When the check is true, the pixels come from the framebuffer's bound texture at its own
        // size; otherwise glReadPixels reads a display-sized area from the origin.
        if (OpenGlHelper.func_148822_b()) {
            GlStateManager.func_179144_i(framebuffer.field_147617_g);
            // BGRA with UNSIGNED_INT_8_8_8_8_REV packs each pixel as ARGB in one int, which is the
            // layout TYPE_INT_ARGB expects.
            GL11.glGetTexImage(GL11.GL_TEXTURE_2D, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
        } else {
            GL11.glReadPixels(0, 0, texSize.width, texSize.height, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, pixelBuffer);
        }

        pixelBuffer.get(pixelValues);
        TextureUtil.func_147953_a(pixelValues, texSize.width, texSize.height);
        BufferedImage img = new BufferedImage(displayRes.width, displayRes.height, BufferedImage.TYPE_INT_ARGB);

        if (OpenGlHelper.func_148822_b()) {
            // Example: a 1088-row texture under a 1080-row display gives a yOff of 8, so image row
            // 0 reads array row 8 and the last 1080 rows are copied; columns past the display
            // width are skipped.
            int yOff = texSize.height - displayRes.height;

            for (int y = 0; y < displayRes.height; y++) {
                for (int x = 0; x < displayRes.width; x++) {
                    img.setRGB(x, y, pixelValues[(y + yOff) * texSize.width + x]);
                }
            }
        } else {
            img.setRGB(0, 0, texSize.width, texSize.height, pixelValues, 0, texSize.width);
        }

        return img;
    }
}
