/*
 * Plays a configured sound to the triggering player alone by sending a custom-sound packet
 * straight to that player's connection. The position is the trigger block's integer corner plus
 * float offsets. The packet carries the sound's registry name along with the category, volume and
 * pitch fields.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketCustomSound;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:sound")
public class CubeEffectSound extends CubeEffect {
    
    /**
     * With no sound set, the effect does nothing at all.
     */
    @Expose
    private SoundEvent sound;
    /**
     * The defaults play the sound in the MASTER category at full volume and normal pitch.
     */
    @Expose
    private SoundCategory category = SoundCategory.MASTER;
    @Expose
    private float volume = 1.0F;
    @Expose
    private float pitch = 1.0F;
    /**
     * Offsets are added to the block's corner, not its centre: pos (10,64,-3) with all offsets at
     * 0.5 sounds at (10.5,64.5,-2.5).
     */
    @Expose
    private float xOffset = 0.0F;
    @Expose
    private float yOffset = 0.0F;
    @Expose
    private float zOffset = 0.0F;
    
    public CubeEffectSound() {}
    
    @Override
    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        if (sound != null) {
            float x = pos.func_177958_n() + xOffset;
            float y = pos.func_177956_o() + yOffset;
            float z = pos.func_177952_p() + zOffset;
            
            // Sent only to the triggering player
            player.field_71135_a.func_147359_a(new SPacketCustomSound(sound.getRegistryName().toString(), category, x, y, z, volume, pitch));
        }
    }
    
    private void setSound(SoundEvent sound) {
        this.sound = sound;
    }
    
    private void setCategory(SoundCategory category) {
        this.category = category;
    }
    
    private void setVolume(float volume) {
        this.volume = volume;
    }
    
    private void setPitch(float pitch) {
        this.pitch = pitch;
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
