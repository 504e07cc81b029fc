/*
 * Rolls a loot table and gives the resulting stacks to the breaking player. The table is either
 * the named one or, for %random% in any letter case, a random entry of the built-in table list.
 * Luck is drawn uniformly between minLuck and maxLuck and passed, along with the player, in the
 * loot context.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraft.world.storage.loot.LootTable;
import net.minecraft.world.storage.loot.LootTableList;

@DeserializableCubeEffect(key = "confluxcubes:loot_table")
public class CubeEffectLootTable extends CubeEffect {
	@Expose private String lootTable;
	@Expose private float minLuck = 0;
	@Expose private float maxLuck = 0;
	
	@Override
	public void applyBlockEffect(WorldServer world, BlockPos blockPos, EntityPlayerMP entity) {
		ResourceLocation lookupTable;
		if (this.lootTable.equalsIgnoreCase("%random%")) {
			Set<ResourceLocation> possibleTables = LootTableList.func_186374_a();
			// Skipping a random count, from 0 to size minus one, lands the stream on one element
			// of the set.
			lookupTable = possibleTables.stream().skip(world.field_73012_v.nextInt(possibleTables.size())).findFirst().orElse(LootTableList.field_186419_a);
		} else {
			lookupTable = new ResourceLocation(this.lootTable);
		}
		
		LootTable table = world.func_184146_ak().func_186521_a(lookupTable);
		
		// With the defaults of 0 and 0, luck stays 0. With minLuck 1 and maxLuck 3 it falls in [1,
		// 3), for example 1 + 0.5 × 2 = 2.
		float luck = (float) (minLuck + Math.random() * (maxLuck - minLuck));
		
		List<ItemStack> items = table.func_186462_a(world.field_73012_v, new LootContext.Builder(world)
				.func_186470_a(entity)
				.func_186469_a(luck)
				.func_186471_a());
		
		for (ItemStack stack : items) {
			entity.func_71019_a(stack, false);
		}
	}
}
