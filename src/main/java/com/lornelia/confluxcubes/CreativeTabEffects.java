/*
 * A creative tab for the mod. Its icon is the first item in the Forge item registry with the mod's
 * namespace, or a vanilla block stack if none is found. Its contents add a debug stack and one
 * tagged stack per loaded effect entry, and ConfluxCubesMod.onItemRightClick reads those tags to
 * apply effects.
 */
package com.lornelia.confluxcubes;

import com.lornelia.confluxcubes.effects.EffectEntry;
import com.lornelia.confluxcubes.lib.Utils;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CreativeTabEffects extends CreativeTabs {
    
    private ItemStack displayStack;
    
    public CreativeTabEffects() {
        
        super(ConfluxCubesMod.MODID);
        this.func_78025_a("item_search.png");
    }
    
    @Override
    public ItemStack func_78016_d() {
        
        // Computed on first call and then cached, including when the result is the fallback stack.
        if(this.displayStack == null) {
            
            this.displayStack = new ItemStack(Blocks.field_150339_S);
            
            for(Item item : ForgeRegistries.ITEMS) {
                
                if(item.getRegistryName().func_110624_b().equals(ConfluxCubesMod.MODID)) {
                    
                    this.displayStack = new ItemStack(item);
                    break;
                }
            }
        }
        
        return this.displayStack;
    }
    
    @Override
    public boolean hasSearchBar() {
        return true;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_78018_a(NonNullList<ItemStack> items) {
        
        super.func_78018_a(items);
        
        final ItemStack debugStick = new ItemStack(Items.field_151055_y);
        final NBTTagCompound debugStickData = new NBTTagCompound();
        // Only the presence of this key is checked by the right-click handler; the true value
        // itself is never read.
        debugStickData.func_74757_a("ConfluxCubeDebugEffect", true);
        debugStick.func_77982_d(debugStickData);
        debugStick.func_151001_c("Cube Effect Debugger");
        
        items.add(debugStick);
        
        // One stack per effect entry, named and tagged with the effect id, such as
        // "confluxcubes:example", so a right click can find the entry again.
        for(Map.Entry<ResourceLocation, EffectEntry> entry : ConfluxCubesMod.registry.effectEntries.entrySet()) {
            
            final ItemStack item = new ItemStack(Items.field_151121_aF);
            
            item.func_151001_c(entry.getKey().toString());
            item.func_77978_p().func_74778_a("ConfluxCubeEffect", entry.getKey().toString());
            
            // The lore shows the entry's weight and its variant names, formatted by deepToString
            // as, for example, "[a, b]".
            Utils.appendLore(item, TextFormatting.GRAY + "Weight: " + entry.getValue().getWeight(), TextFormatting.GRAY + "Cubes: " + Arrays.deepToString(entry.getValue().getVariants()));
            items.add(item);
        }
    }   
}
