/*
 * Moves the triggering player to fixed coordinates, or by a delta from the player's current
 * position when relative is set; the trigger block's position is not used.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:teleport")
public class CubeEffectTeleport extends CubeEffect {
    
    @Expose
    private double x;
    @Expose
    private double y;
    @Expose
    private double z;
    @Expose
    private boolean relative = false;
    
    public CubeEffectTeleport() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        // Relative mode adds to the player's own coordinates, so y = 5 from height 64 lands at 69;
        // absolute mode treats the values as world coordinates.
        if (relative) {
            player.func_70634_a(player.field_70165_t + x, player.field_70163_u + y, player.field_70161_v + z);
        } else {
            player.func_70634_a(x, y, z);
        }
    }
    
    private void setX(double x) {
        this.x = x;
    }
    
    private void setY(double y) {
        this.y = y;
    }
    
    private void setZ(double z) {
        this.z = z;
    }
    
    private void setRelative(boolean relative) {
        this.relative = relative;
    }
    
}
