// Plain stand-in for Minecraft 1.12.2's client: its window, current screen, world and scheduled tasks.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;

public class Minecraft {

    private static Minecraft instance;

    private final List<IResourcePack> defaultResourcePacks = new ArrayList<>();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    private final RenderItem renderItem = new RenderItem();
    private final Framebuffer framebuffer = new Framebuffer();
    public final FontRenderer field_71466_p = new FontRenderer();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public GuiScreen field_71462_r;
    public World field_71441_e;
    private MinecraftServer integratedServer;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens the window, 854x480, with its GL context on this thread. */
    public void createDisplay() throws LWJGLException {
        Display.setDisplayMode(new DisplayMode(this.field_71443_c, this.field_71440_d));
        Display.setTitle("Minecraft 1.12.2");
        Display.create();
    }

    /** One frame: the current screen drawn, then shown. */
    public void drawFrame() {
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        if (this.field_71462_r != null) {
            this.field_71462_r.func_73863_a(0, 0, 0);
        }
        Display.update();
    }

    /** displayGuiScreen: posts GuiOpenEvent; a canceled event keeps the current screen. */
    public void func_147108_a(GuiScreen gui) {
        if (MinecraftForge.EVENT_BUS.post(new GuiOpenEvent(gui))) {
            return;
        }
        // The real client uses a screen that a GuiOpenEvent handler may swap in, closes the old
        // screen first, and passes the scaled size; this stub does none of these.
        this.field_71462_r = gui;
        if (gui != null) {
            gui.func_146280_a(this, this.field_71443_c, this.field_71440_d);
        }
    }

    public RenderItem func_175599_af() {
        return this.renderItem;
    }

    public Framebuffer func_147110_a() {
        return this.framebuffer;
    }

    public MinecraftServer func_71401_C() {
        return this.integratedServer;
    }

    public void setIntegratedServer(MinecraftServer server) {
        this.integratedServer = server;
    }

    /**
     * Minecraft's addScheduledTask runs the task at once when called on the client thread and
     * returns a future; this stub always queues it until runScheduledTasks.
     */
    public void func_152344_a(Runnable task) {
        this.scheduledTasks.add(task);
    }

    /** Runs the tasks scheduled so far. */
    public void runScheduledTasks() {
        for (Runnable task; (task = this.scheduledTasks.poll()) != null;) {
            task.run();
        }
    }
}
