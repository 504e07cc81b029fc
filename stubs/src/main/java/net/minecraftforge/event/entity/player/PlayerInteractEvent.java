// Plain stand-in for Forge 1.12.2's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class PlayerInteractEvent extends Event {

    private final EntityPlayer player;
    private final BlockPos pos;

    public PlayerInteractEvent(EntityPlayer player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public EntityPlayer getEntityPlayer() {
        return this.player;
    }

    public World getWorld() {
        return this.player.field_70170_p;
    }

    public BlockPos getPos() {
        return this.pos;
    }

    public ItemStack getItemStack() {
        // This is always the main-hand item; Forge's event returns the item in the hand it was
        // fired for.
        return this.player.func_184614_ca();
    }

    /** A right-click with the held item; its position is the player's. */
    public static class RightClickItem extends PlayerInteractEvent {

        public RightClickItem(EntityPlayer player) {
            super(player, player.func_180425_c());
        }
    }
}
