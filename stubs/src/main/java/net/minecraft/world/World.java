// Plain stand-in for Minecraft 1.12.2's World: blocks by position, and what happens in it printed a line each.
package net.minecraft.world;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public class World {

    public final Random field_73012_v = new Random();
    private final Map<BlockPos, IBlockState> blocks = new ConcurrentHashMap<>();

    /** getBlockState: air where nothing was set. */
    public IBlockState func_180495_p(BlockPos pos) {
        return this.blocks.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        this.blocks.put(pos.func_185334_h(), state);
        System.out.println("block " + pos + ": " + state);
        return true;
    }

    public boolean func_72838_d(Entity entity) {
        System.out.println("spawned: " + entity + " " + entity.serializeNBT());
        return true;
    }
}
