/*
 * Fills every empty slot of the player's main inventory with a stack built from a randomly chosen
 * item entry, and leaves occupied slots alone.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.lornelia.confluxcubes.data.ItemData;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:flood_inventory")
public class CubeEffectInventoryFlood extends CubeEffect {
	@Expose private ItemData[] items;
	
	@Override
	public void applyBlockEffect(WorldServer world, BlockPos blockPos, EntityPlayerMP entity) {
		for (int slot = 0; slot < entity.field_71071_by.field_70462_a.size(); slot++) {
			ItemStack existing = entity.field_71071_by.field_70462_a.get(slot);
			if (existing.func_190926_b()) {
				// Each empty slot draws its own entry and gets a new stack. items must hold at
				// least one entry for nextInt, and an id that doesn't resolve throws from
				// getStack.
				entity.field_71071_by.field_70462_a.set(slot, items[world.field_73012_v.nextInt(items.length)].getStack());				
			}
		}
	}
	
	private void setItem(ItemData[] item) {
		this.items = item;
	}
}
