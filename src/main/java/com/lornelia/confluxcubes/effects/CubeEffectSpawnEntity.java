/*
 * Spawns one entity of a configured type at the trigger block, optionally customised by an NBT
 * tag. A fresh instance is built and the tag is read into it. Its full serialized data, with the
 * tag merged on top, is then handed to the chunk loader's spawn-from-NBT routine at the offset
 * position.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.storage.AnvilChunkLoader;
import net.minecraftforge.fml.common.registry.EntityEntry;

@DeserializableCubeEffect(key = "confluxcubes:spawn_entity")
public class CubeEffectSpawnEntity extends CubeEffect {
    
    @Expose
    private EntityEntry entity;
    @Expose
    private NBTTagCompound tag;
    /**
     * The 0.5 defaults centre the spawn on the block: pos (4,70,8) gives (4.5,70.5,8.5).
     */
    @Expose
    private float xOffset = 0.5F;
    @Expose
    private float yOffset = 0.5F;
    @Expose
    private float zOffset = 0.5F;
    
    public CubeEffectSpawnEntity() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        Entity instance = entity.newInstance(world);
        
        if (tag != null) {
            instance.func_70020_e(tag);
        }
        
        // Full serialized entity data, overlaid with the custom tag
        NBTTagCompound nbt = instance.serializeNBT();
        // Merging after serialization lets every key in the tag override the value the instance
        // wrote for it.
        if (tag != null) {
            nbt.func_179237_a(tag);
        }
        
        AnvilChunkLoader.func_186054_a(nbt, world, pos.func_177958_n() + xOffset, pos.func_177956_o() + yOffset, pos.func_177952_p() + zOffset, true);
    }
    
    private void setEntity(EntityEntry entity) {
        this.entity = entity;
    }
    
    private void setTag(NBTTagCompound tag) {
        this.tag = tag;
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
