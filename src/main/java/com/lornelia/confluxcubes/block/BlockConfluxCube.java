/*
 * A breakable cube block tied to one variant. The constructor copies the variant's light level,
 * hardness and resistance onto the block. When a server-side player breaks it, one random effect
 * is drawn from the variant's effect pool and applied at the broken position. On the client the
 * tooltip shows the translated description, a warning when stream checks are on and the variant is
 * invalid, and, in advanced mode, the effect count and identifier. The block renders in the cutout
 * layer and drops nothing.
 */
package com.lornelia.confluxcubes.block;

import com.lornelia.confluxcubes.ConfluxCubesConfig;
import com.lornelia.confluxcubes.effects.EffectEntry;
import com.lornelia.confluxcubes.variants.CubeVariant;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockConfluxCube extends Block {
	private final CubeVariant variant;
	private final CubeVariant.BlockProperties properties;

	public BlockConfluxCube(CubeVariant variant) {
		super(Material.field_151576_e);
		this.variant = variant;
		properties = variant.getBlockProperties();
		// Without block properties the block keeps the stone-material defaults from the super
		// constructor, and the tooltip skips its description line.
		if (properties != null) {
			func_149715_a(properties.getLightLevel());
			func_149711_c(properties.getHardness());
			func_149752_b(properties.getResistance());
		}
	}
	
	@Override
	public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
		boolean result = super.removedByPlayer(state, world, pos, player, willHarvest);
		// The effect runs only after a successful removal, on the server, with a server player,
		// because effects take a WorldServer and an EntityPlayerMP; any other call just returns
		// the removal result.
		if (result && world instanceof WorldServer && player instanceof EntityPlayerMP) {
			EffectEntry cubeEffect = variant.getCubeEffects().getRandomEntryValue();
			// A null entry skips the effect, but the block stays removed.
			if (cubeEffect != null) {
				cubeEffect.applyBlockEffect((WorldServer) world, pos, (EntityPlayerMP) player);
			}
		}
		
		return result;
	}
	
	@SideOnly(Side.CLIENT)
	public void func_190948_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip,
			ITooltipFlag flagIn) {
		// Cube description
		if (properties != null) {
			String tooltipText = properties.getTooltip();
			// Cube description override
			if (tooltipText != null && !tooltipText.isEmpty()) {
				tooltip.add(I18n.func_135052_a(tooltipText));
			}
		}
		// Validity
		if (ConfluxCubesConfig.isValidStreamer() && !variant.isValid()) {
			tooltip.add(TextFormatting.RED + "Invalid cube! Check console for more information. This cube will not be available for stream integration.");
		}
		
		// Effect count and identifier appear only when advanced tooltips are on.
		if (flagIn == ITooltipFlag.TooltipFlags.ADVANCED) {
			tooltip.add("Effects: " + variant.getCubeEffects().getEntries().size());
			tooltip.add("Id: " + variant.getIdentifier().toString());
		}
	}

	/**
	 * Cubes never drop themselves.
	 */
	public int quantityDropped(IBlockState state, int fortune, Random random) {
		return 0;
	}
	
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT;
	}
	

	private int nextIntInclusive(Random rand, int min, int max) {
		return rand.nextInt(max - min + 1) + min;
	}
}
