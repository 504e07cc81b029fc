/*
 * Fills a solid ball of blocks around the broken cube. The center is shifted by the configured x,
 * y and z offsets, and the radius is picked between minRadius and maxRadius. Each position inside
 * the ball gets a random entry from the block pool. Existing blocks are overwritten only when
 * replaceBlocks is on or the existing block's own check at that spot allows it.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.BlockData;
import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.lornelia.confluxcubes.lib.Utils;
import com.google.gson.annotations.Expose;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:set_sphere")
public class CubeEffectBlockSphere extends CubeEffect {

	@Expose private BlockData[] blocks;
	@Expose private int minRadius;
	@Expose private int maxRadius;
	@Expose private int xOffset = 0;
	@Expose private int yOffset = 0;
	@Expose private int zOffset = 0;
	@Expose private boolean replaceBlocks = false;
	
	public CubeEffectBlockSphere() {
		
	}
	
	@Override
	public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP entity) {
		BlockPos base = pos.func_177982_a(xOffset, yOffset, zOffset);
		// An empty or missing pool throws before any block is placed.
		if (blocks == null || blocks.length == 0) {
			throw new RuntimeException("No valid blocks are in the pool of placeable blocks.");
		}
		
		generateSphere(world, base.func_177958_n(), base.func_177956_o(), base.func_177952_p());
	}
	
	private void generateSphere(World world, int baseX, int baseY, int baseZ) {
		int radius = Utils.nextIntInclusive(world.field_73012_v, minRadius, maxRadius);
		// Comparing squared distances avoids square roots. With radius 2, rpow is 4, so (1,1,1) at
		// 3 is inside and (2,1,0) at 5 is skipped.
		double rpow = Math.pow(radius, 2);
		
		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos(new BlockPos(baseX, baseY, baseZ));
		
		// Each point inside the sphere is mirrored into all eight octants
		for (int z = -radius; z <= radius; z++) {
			double zpow = Math.pow(z, 2);
			
			for (int x = -radius; x <= radius; x++) {
				double xpow = Math.pow(x, 2);
				
				for (int y = -radius; y <= radius; y++) {
					if (xpow + Math.pow(y, 2) + zpow > rpow) {
						continue;
					}
					
					// One mutable position is moved and reused for all eight writes instead of
					// creating a BlockPos per block.
					pos.func_181079_c(baseX + x, baseY + y, baseZ + z);
					setBlock(pos, world);
					pos.func_181079_c(baseX + x, baseY + y, baseZ - z);
					setBlock(pos, world);
					pos.func_181079_c(baseX - x, baseY + y, baseZ + z);
					setBlock(pos, world);
					pos.func_181079_c(baseX - x, baseY + y, baseZ - z);
					setBlock(pos, world);
					pos.func_181079_c(baseX + x, baseY - y, baseZ + z);
					setBlock(pos, world);
					pos.func_181079_c(baseX + x, baseY - y, baseZ - z);
					setBlock(pos, world);
					pos.func_181079_c(baseX - x, baseY - y, baseZ + z);
					setBlock(pos, world);
					pos.func_181079_c(baseX - x, baseY - y, baseZ - z);
					setBlock(pos, world);
				}
			}
		}
	}

	private void setBlock(BlockPos pos, World world) {
		IBlockState state = world.func_180495_p(pos);
		if (replaceBlocks || state.func_177230_c().func_176200_f(world, pos)) {
			// A one-entry pool skips the random roll; otherwise each written position draws its
			// own entry.
			BlockData data = blocks.length == 1 ? blocks[0] : blocks[world.field_73012_v.nextInt(blocks.length)];
			// BlockData resolves its state on first use and throws on an unknown id, so a bad pool
			// entry fails partway, with part of the sphere already placed.
			world.func_175656_a(pos, data.getBlockState());
		}
	}
}
