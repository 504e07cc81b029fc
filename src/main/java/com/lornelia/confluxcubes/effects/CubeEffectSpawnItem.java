/*
 * Drops one item stack, chosen at random from a configured pool, as an item entity at the trigger
 * block shifted by whole-block offsets.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.lornelia.confluxcubes.data.ItemData;
import com.google.gson.annotations.Expose;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:spawn_item")
public class CubeEffectSpawnItem extends CubeEffect {
    
    @Expose
    private ItemData[] items;
    @Expose
    private int xOffset = 0;
    @Expose
    private int yOffset = 0;
    @Expose
    private int zOffset = 0;
    
    public CubeEffectSpawnItem() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        // Each run draws one index from the world's random source, so a one-entry pool always
        // yields that stack. An empty pool makes nextInt throw, which EffectEntry catches and
        // reports to the player.
        Block.func_180635_a(world, pos.func_177982_a(xOffset, yOffset, zOffset), items[world.field_73012_v.nextInt(items.length)].getStack());
    }
    
    private void setItem(ItemData[] item) {
        this.items = item;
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
    
}
