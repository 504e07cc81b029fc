// Plain stand-in for Minecraft 1.12.2's Block, written from the mod's calls.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {

    private final Material material;
    private final IBlockState defaultState = new IBlockState() {

        @Override
        public Block func_177230_c() {
            return Block.this;
        }

        @Override
        public String toString() {
            return String.valueOf(Block.this.getRegistryName());
        }
    };
    private String unlocalizedName;
    private CreativeTabs creativeTab;

    public Block(Material material) {
        this.material = material;
    }

    public Block func_149663_c(String name) {
        this.unlocalizedName = name;
        return this;
    }

    public String func_149739_a() {
        return "tile." + this.unlocalizedName;
    }

    public String func_149732_F() {
        return I18n.func_135052_a(this.func_149739_a() + ".name");
    }

    public Block func_149647_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    public CreativeTabs func_149708_J() {
        return this.creativeTab;
    }

    /** setLightLevel; the stand-in draws no light. */
    public Block func_149715_a(float value) {
        return this;
    }

    /** setHardness; breaking is instant in the stand-in. */
    public Block func_149711_c(float hardness) {
        return this;
    }

    /** setResistance; the stand-in has no explosions. */
    public Block func_149752_b(float resistance) {
        return this;
    }

    public boolean func_176200_f(World world, BlockPos pos) {
        return this.material.func_76222_j();
    }

    public IBlockState func_176223_P() {
        return this.defaultState;
    }

    /** The stand-in's blocks have no properties, so every meta gives the default state. */
    public IBlockState func_176203_a(int meta) {
        return this.defaultState;
    }

    /**
     * Forge's Block calls onBlockHarvested first and returns whether setting air succeeded; this
     * stub only sets air and always returns true.
     */
    public boolean removedByPlayer(IBlockState state, World world, BlockPos pos, EntityPlayer player, boolean willHarvest) {
        world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
        return true;
    }

    public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {
    }

    public int quantityDropped(IBlockState state, int fortune, Random random) {
        return 1;
    }

    public BlockRenderLayer func_180664_k() {
        return BlockRenderLayer.SOLID;
    }

    /**
     * Minecraft's spawnAsEntity skips client worlds, empty stacks and a disabled doTileDrops rule,
     * and jitters the spot; this stub always spawns the item at the block's centre.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, stack));
    }
}
