/*
 * Spawns a configured particle burst through the server world at the broken block, at an offset
 * that defaults to the block center. The count, the per-axis offset values, the speed and the
 * extra arguments are passed straight to the world's particle call.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:particle")
public class CubeEffectParticle extends CubeEffect {
    @Expose private EnumParticleTypes particle;
    @Expose private boolean longDistance = false;
	// Position relative to the broken block
	@Expose private double x = 0.5;
	@Expose private double y = 0.5;
	@Expose private double z = 0.5;
	
	// Particle data
	@Expose private int count = 1;
	@Expose private double xOffset = 0.0D;
	@Expose private double yOffset = 0.0D;
	@Expose private double zOffset = 0.0D;
	@Expose private double speed = 0.0D;
	// Extra particle arguments
	@Expose private final int[] arguments = new int[0];
	
	public CubeEffectParticle() {
		
	}
	
	@Override
	public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP entity) {
		// Block coordinates are the block's minimum corner, so the default 0.5 offsets put the
		// burst at its center. For a block at (10, 64, -3) that is (10.5, 64.5, -2.5).
		world.func_175739_a(particle, pos.func_177958_n()+x, pos.func_177956_o()+y, pos.func_177952_p()+z, count, xOffset, yOffset, zOffset, speed, arguments);
	}

	private void setParticle(EnumParticleTypes particle) {
		this.particle = particle;
	}

	private void setLongDistance(boolean longDistance) {
		this.longDistance = longDistance;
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

	private void setCount(int count) {
		this.count = count;
	}

	private void setxOffset(double xOffset) {
		this.xOffset = xOffset;
	}

	private void setyOffset(double yOffset) {
		this.yOffset = yOffset;
	}

	private void setzOffset(double zOffset) {
		this.zOffset = zOffset;
	}

	private void setSpeed(double speed) {
		this.speed = speed;
	}
}
