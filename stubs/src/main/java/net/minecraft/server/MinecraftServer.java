// Plain stand-in for Minecraft 1.12.2's integrated server: its worlds, players, commands and scheduled tasks.
package net.minecraft.server;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;

public class MinecraftServer implements ICommandSender {

    private final Map<Integer, WorldServer> worlds = new ConcurrentHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    /** Runs no vanilla commands: prints each with its sender. */
    private final ICommandManager commandManager = (sender, command) -> {
        System.out.println("command by " + sender + ": " + command);
        return 1;
    };

    /** The dimension's world, made when it is first asked for. */
    public WorldServer func_71218_a(int dimension) {
        return this.worlds.computeIfAbsent(dimension, key -> new WorldServer(this));
    }

    public ICommandManager func_71187_D() {
        return this.commandManager;
    }

    public int func_174792_t_() {
        return 4;
    }

    public PlayerList func_184103_al() {
        return this.playerList;
    }

    public void func_152344_a(Runnable task) {
        this.scheduledTasks.add(task);
    }

    /** tick: runs the tasks scheduled so far. */
    public void func_71217_p() {
        for (Runnable task; (task = this.scheduledTasks.poll()) != null;) {
            task.run();
        }
    }

    @Override
    public String func_70005_c_() {
        return "Server";
    }

    @Override
    public String toString() {
        return this.func_70005_c_();
    }
}
