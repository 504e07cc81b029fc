/*
 * Drops a falling-block entity of a configured state at the trigger block, centred by default
 * through the 0.5 offsets. The entity is added to the world directly, without placing any block
 * first.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.BlockData;
import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:spawn_falling_block")
public class CubeEffectSpawnFallingEntity extends CubeEffect {
    
    @Expose
    private BlockData fallingBlock;
    @Expose
    private float xOffset = 0.5F;
    @Expose
    private float yOffset = 0.5F;
    @Expose
    private float zOffset = 0.5F;
    
    public CubeEffectSpawnFallingEntity() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        EntityFallingBlock instance = new EntityFallingBlock(world, pos.func_177958_n() + xOffset, pos.func_177956_o() + yOffset, pos.func_177952_p() + zOffset, fallingBlock.getBlockState());
        // Start the fall timer above zero
        instance.field_145812_b = 1;
        world.func_72838_d(instance);
    }
    
    private void setxOffset(float xOffset) {
        this.xOffset = xOffset;
    }
    
    private void setyOffset(float yOffset) {
        this.yOffset = yOffset;
    }
    
    private void setzOffset(float zOffset) {
        this.zOffset = zOffset;
    }
    
}
