/*
 * Fills a box of cells near the triggering block with block states drawn from a configured pool,
 * one random pick per cell. The box starts at the trigger position shifted by the offsets and
 * spans the three lengths. By default only cells whose current block is replaceable are
 * overwritten.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.BlockData;
import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:set_block")
public class CubeEffectSetBlock extends CubeEffect {
    
    /**
     * Pool of candidate states; it must hold at least one entry or the effect throws before
     * placing anything.
     */
    @Expose
    private BlockData[] blocks;
    @Expose
    private int xOffset = 0;
    @Expose
    private int yOffset = 0;
    @Expose
    private int zOffset = 0;
    /**
     * Box size per axis; the defaults of 1 give a single cell, and a length of zero or less makes
     * its loop run no times, so nothing is placed.
     */
    @Expose
    private int xLength = 1;
    @Expose
    private int yLength = 1;
    @Expose
    private int zLength = 1;
    @Expose
    private boolean replaceBlocks = false;
    
    public CubeEffectSetBlock() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        BlockPos base = pos.func_177982_a(xOffset, yOffset, zOffset);
        
        // The check runs before any placement, so an empty pool leaves the world untouched; the
        // exception reaches EffectEntry, which logs it and warns the player.
        if (blocks == null || blocks.length == 0)
            throw new RuntimeException("No valid blocks are in the pool of placeable blocks.");
        
        // Example: pos (10,64,10), offsets (0,1,0) and lengths (3,1,3) visit x 10 to 12, y 65, z
        // 10 to 12, nine cells in all.
        for (int x = 0; x < xLength; x++) {
            for (int y = 0; y < yLength; y++) {
                for (int z = 0; z < zLength; z++) {
                    BlockPos cellPos = base.func_177982_a(x, y, z);
                    IBlockState cellState = world.func_180495_p(cellPos);
                    // Only replaceable blocks are overwritten unless replaceBlocks is set
                    if (!replaceBlocks && !cellState.func_177230_c().func_176200_f(world, cellPos)) {
                        continue;
                    }
                    
                    // A one-entry pool skips the random draw; otherwise each cell picks again, so
                    // a pool of two states yields a mixed pattern.
                    BlockData data = blocks.length == 1 ? blocks[0] : blocks[world.field_73012_v.nextInt(blocks.length)];
                    world.func_175656_a(cellPos, data.getBlockState());
                }
            }
        }
    }
    
    private void setxOffset(int xOffset) {
        this.xOffset = xOffset;
    }
    
    private void setyOffset(int yOffset) {
        this.yOffset = yOffset;
    }
    
    private void setzOffset(int zOffset) {
        this.zOffset = zOffset;
    }
    
    private void setxLength(int xLength) {
        this.xLength = xLength;
    }
    
    private void setyLength(int yLength) {
        this.yLength = yLength;
    }
    
    private void setzLength(int zLength) {
        this.zLength = zLength;
    }
    
    private void setBlock(BlockData[] block) {
        this.blocks = block;
    }
    
    private void setReplaceBlocks(boolean replaceBlocks) {
        this.replaceBlocks = replaceBlocks;
    }
    
}
