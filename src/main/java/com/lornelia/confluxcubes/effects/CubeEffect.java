/*
 * Base for every effect a cube can fire. Subclasses implement applyBlockEffect against the server
 * world, and Gson fills the exposed type, chance and attempt bounds from JSON through the fields.
 * Chance defaults to 1, and both attempt bounds default to 1.
 */
package com.lornelia.confluxcubes.effects;

import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

public abstract class CubeEffect {
	@Expose private String type;
	@Expose private float chance = 1;
	@Expose private int maxAttempts = 1;
	@Expose private int minAttempts = 1;

	public abstract void applyBlockEffect(WorldServer world, BlockPos blockPos, EntityPlayerMP entity);
	
	public String getType() {
		return type;
	}
	
	private void setType(String type) {
		this.type = type;
	}

	public float getChance() {
		return chance;
	}

	private void setChance(float chance) {
		this.chance = chance;
	}
	
	private void setMaxAttempts(int maxAttempts) {
		this.maxAttempts = maxAttempts;
	}
	
	private void setMinAttempts(int minAttempts) {
		this.minAttempts = minAttempts;
	}
	
	public int getMaxAttempts() {
		return maxAttempts;
	}
	
	public int getMinAttempts() {
		return minAttempts;
	}
}
