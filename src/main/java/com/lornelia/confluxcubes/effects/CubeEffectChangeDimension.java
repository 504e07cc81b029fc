/*
 * Sends the breaking player to the configured dimension at their current block position. The
 * player first leaves any mount and drops any passengers. changeDimension is then called with a
 * teleporter that places the entity at the captured position, keeping the given yaw and the
 * entity's own pitch.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

@DeserializableCubeEffect(key = "confluxcubes:change_dimension")
public class CubeEffectChangeDimension extends CubeEffect {
	@Expose private int dimension;

	@Override
	public void applyBlockEffect(WorldServer world, BlockPos blockPos, EntityPlayerMP entity) {
		if (entity.func_184218_aH()) {
			entity.func_184210_p();
		}

		// Dismount all passengers before changing dimension
		if (entity.func_184207_aI()) {
			for (Entity e : entity.func_184188_bt()) {
				e.func_184210_p();
			}
		}

		// The position is read before the move, so the player lands at the same coordinates in the
		// new dimension, and the teleporter does no search for open space.
		entity.changeDimension(dimension, new Teleporter(entity.func_180425_c()));
	}
	
	private static class Teleporter implements ITeleporter {
		private final BlockPos targetPos;
		
		private Teleporter(BlockPos targetPos) {
			this.targetPos = targetPos;
		}

		@Override
		public void placeEntity(World world, Entity entity, float yaw) {
			entity.func_174828_a(targetPos, yaw, entity.field_70125_A);
		}
	}

	private void setDimension(int dimension) {
		this.dimension = dimension;
	}
}
