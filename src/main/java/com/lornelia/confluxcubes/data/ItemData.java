package com.lornelia.confluxcubes.data;

import com.google.gson.annotations.Expose;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Item description read by Gson. Every getStack call builds a new stack, so callers never share
 * one instance.
 */
public class ItemData {
	@Expose private String id;
	@Expose private int count = 1;
	@Expose private int meta = 0;
	@Expose private NBTTagCompound tag;

	public ItemStack getStack() {
		ResourceLocation location = new ResourceLocation(id);
		Item item = ForgeRegistries.ITEMS.getValue(location);
		
		// An unknown id throws instead of returning an empty stack, also when the registry answers
		// it with its default item.
		if (item != null && location.equals(item.getRegistryName())) {
			ItemStack stack = new ItemStack(item);
			stack.func_190920_e(count);
			stack.func_77964_b(meta);
			// A null tag leaves the stack without NBT. Each stack gets its own copy of the tag.
			if (tag != null) {
				stack.func_77982_d(tag.func_74737_b());
			}
			return stack;
		} else {
			throw new RuntimeException("Could not resolve item " + id);
		}
	}
	
	private void setId(String id) {
		this.id = id;
	}
	
	private void setCount(int count) {
		this.count = count;
	}
	
	private void setMeta(int meta) {
		this.meta = meta;
	}
	
	private void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}
}
