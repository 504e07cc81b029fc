// Plain stand-in for Minecraft 1.12.2's start: loads the mods from mods/, shows the main menu,
// opens a single-player world and takes the player's actions as typed commands, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Main {

    public static MinecraftServer server;
    public static EntityPlayerMP player;

    /**
     * Unlike the real Main, this stub never reads args.
     */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("In the world. Commands: break <cube id>, gamemode creative|survival, tick <n>, tab, use <n>, tooltip <cube id> [advanced], quit");
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
            final String[] words = line.trim().split("\\s+");
            final List<ItemStack> inventory = new ArrayList<>(player.field_71071_by.field_70462_a);
            try {
                if (words[0].equals("break") && words.length == 2) {
                    breakCube(words[1]);
                } else if (words[0].equals("gamemode") && words.length == 2 && words[1].matches("creative|survival")) {
                    player.creative = words[1].equals("creative");
                    System.out.println("game mode: " + words[1]);
                } else if (words[0].equals("tick") && words.length == 2) {
                    tick(Integer.parseInt(words[1]));
                } else if (words[0].equals("tab") && words.length == 1) {
                    tab();
                } else if (words[0].equals("use") && words.length == 2) {
                    use(Integer.parseInt(words[1]));
                } else if (words[0].equals("tooltip") && (words.length == 2 || words.length == 3 && words[2].equals("advanced"))) {
                    tooltip(words[1], words.length == 3);
                } else if (!words[0].isEmpty()) {
                    System.out.println("Unknown command: " + line.trim());
                }
            } catch (RuntimeException e) {
                System.out.println("Failed: " + e);
            }
            for (int slot = 0; slot < inventory.size(); slot++) {
                if (inventory.get(slot) != player.field_71071_by.field_70462_a.get(slot)) {
                    System.out.println("inventory slot " + slot + ": " + player.field_71071_by.field_70462_a.get(slot));
                }
            }
        }
        System.exit(0);
    }

    /** The game's start: the mods loaded, the window and main menu shown, then the world opened. */
    public static void start() throws Exception {
        final Minecraft mc = new Minecraft();
        Loader.instance().loadMods(new File("mods"));
        mc.createDisplay();
        mc.func_147108_a(new GuiMainMenu());
        for (int frame = 0; frame < 3; frame++) {
            mc.drawFrame();
        }
        server = new MinecraftServer();
        mc.setIntegratedServer(server);
        player = new EntityPlayerMP(server, server.func_71218_a(0), "Player");
        player.func_70107_b(0, 64, 0);
        player.field_70177_z = 180;
        player.creative = true;
        server.func_184103_al().func_181057_v().add(player);
        mc.field_71441_e = player.field_70170_p;
        mc.func_147108_a(null);
        System.out.println("joined: " + player + ", facing " + player.func_184172_bi() + ", creative");
    }

    /** The block placed in front of the player, then broken by the player. */
    public static void breakCube(String id) {
        final Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
        if (block == null) {
            System.out.println("Unknown cube: " + id);
            return;
        }
        final WorldServer world = player.func_71121_q();
        final BlockPos pos = player.func_180425_c().func_177967_a(player.func_184172_bi(), 1);
        world.func_175656_a(pos, block.func_176223_P());
        // The real server breaks blocks through its interaction manager, which posts a
        // BlockEvent.BreakEvent and harvests drops; here removedByPlayer is called directly.
        block.removedByPlayer(world.func_180495_p(pos), world, pos, player, true);
    }

    /** n game ticks of 50 ms: a client tick posted, then the client's and the server's scheduled tasks run. */
    public static void tick(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            // A real client posts a ClientTickEvent for START and another for END each tick; this
            // stub posts one.
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
            Minecraft.func_71410_x().runScheduledTasks();
            server.func_71217_p();
            Thread.sleep(50);
        }
    }

    private static NonNullList<ItemStack> tabItems() {
        final NonNullList<ItemStack> items = NonNullList.func_191196_a();
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            tab.func_78018_a(items);
        }
        return items;
    }

    /** Each creative tab's name and icon, then its stacks numbered, with their names and lore. */
    public static List<ItemStack> tab() {
        for (CreativeTabs tab : CreativeTabs.field_78032_a) {
            System.out.println("tab " + I18n.func_135052_a(tab.func_78024_c()) + ", icon " + tab.func_78016_d().func_82833_r());
        }
        final List<ItemStack> items = tabItems();
        for (int i = 0; i < items.size(); i++) {
            final ItemStack stack = items.get(i);
            final NBTTagList lore = stack.func_77942_o() ? stack.func_77978_p().func_74775_l("display").func_150295_c("Lore", 8) : new NBTTagList();
            final List<String> lines = new ArrayList<>();
            for (int line = 0; line < lore.func_74745_c(); line++) {
                lines.add(lore.func_150307_f(line));
            }
            System.out.println((i + 1) + ". " + stack.func_82833_r() + (lines.isEmpty() ? "" : " " + lines));
        }
        return items;
    }

    /** The n-th stack of the tab into the player's hand, then right-clicked. */
    public static void use(int n) {
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, tabItems().get(n - 1));
        // In the real game, Forge posts this event and then calls the item's onItemRightClick
        // unless the event is canceled; this stub only posts the event.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player));
    }

    /** The item's name, then the lines its tooltip adds. */
    public static List<String> tooltip(String id, boolean advanced) {
        final Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
        final List<String> lines = new ArrayList<>();
        if (item == null) {
            System.out.println("Unknown cube: " + id);
            return lines;
        }
        final ItemStack stack = new ItemStack(item);
        lines.add(stack.func_82833_r());
        // Minecraft's ItemStack.getTooltip also adds the registry name and other lines under the
        // advanced flag; here only the name and addInformation's lines appear.
        item.func_77624_a(stack, player.field_70170_p, lines, advanced ? ITooltipFlag.TooltipFlags.ADVANCED : ITooltipFlag.TooltipFlags.NORMAL);
        lines.forEach(System.out::println);
        return lines;
    }
}
