// Plain stand-in for Minecraft 1.12.2's PlayerList.
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * A copy-on-write list here, so iterating never fails when players change, unlike the game's plain
 * ArrayList.
 */
public class PlayerList {

    private final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();

    public List<EntityPlayerMP> func_181057_v() {
        return this.players;
    }
}
