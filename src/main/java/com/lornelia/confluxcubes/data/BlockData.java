package com.lornelia.confluxcubes.data;

import com.google.gson.annotations.Expose;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Block reference read by Gson. The block and state are looked up in the registry on first use and
 * then cached.
 */
public class BlockData {
	@Expose private String id;
	@Expose private int meta = 0;
	
	private Block block;
	private IBlockState state;

	public Block getBlock() {
		if (block == null) {
			initialize();
		}
		return block;
	}
	
	public IBlockState getBlockState() {
		if (state == null) {
			initialize();
		}
		return state;
	}

	/**
	 * An unknown id throws here, so the getters never return a null block or state. The registry
	 * may answer an unknown id with its default block, so the block's own name must match the id.
	 */
	private void initialize() {
		ResourceLocation location = new ResourceLocation(id);
		block = ForgeRegistries.BLOCKS.getValue(location);
		
		if (block != null && location.equals(block.getRegistryName())) {
			state = getBlock().func_176203_a(meta);
		} else {
			throw new RuntimeException("Could not load data for " + id);
		}
	}
	
	private void setMeta(int meta) {
		this.meta = meta;
	}
}
