/*
 * Groups an identifier, variant names, a weight and an ordered list of cube effects into one
 * outcome. Applying it runs each effect in array order and repeats it a random number of attempts
 * between the effect's minimum and maximum. Each attempt is gated on the effect's chance. A
 * runtime failure in one effect is logged and reported to the player, and the loop then moves on
 * to the next effect.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.lornelia.confluxcubes.lib.Utils;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;

public class EffectEntry {
    
    @Expose
    private ResourceLocation identifier;
    @Expose
    private String[] variants;
    @Expose
    private int weight;
    @Expose
    private CubeEffect[] effects;
    
    public EffectEntry() {
    }
    
    public String[] getVariants() {
        return this.variants;
    }

    public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP player) {
        for (CubeEffect effect : effects) {
            // An exception stops the remaining attempts of this effect only; later effects in the
            // array still run.
            try {
                // Roll the attempt count once per effect
                int attempts = Utils.nextIntInclusive(world.field_73012_v, effect.getMinAttempts(), effect.getMaxAttempts());
            	for (int i = 0; i < attempts; i++) {
                    // Math.random lies in [0,1), so a chance of 0.25 fires on about one attempt in
                    // four, a chance of 1 or more fires on every attempt, and 0 or less never
                    // fires.
                    if (Math.random() < effect.getChance()) {
                        effect.applyBlockEffect(world, pos, player);
                    }
            	}
            } catch (RuntimeException e) {
                ConfluxCubesMod.LOG.error("Caught an exception while processing effect {}. This should be reported to the mod author.", effect.getType());
                ConfluxCubesMod.LOG.catching(e);
                ITextComponent component = new TextComponentTranslation("warning.confluxcubes.effect");
                component.func_150256_b().func_150238_a(TextFormatting.RED);
                player.func_145747_a(component);
            }
        }
    }
    
    public void setVariants(String[] variants) {
        this.variants = variants;
    }

    public int getWeight() {
        return this.weight;
    }
    
    public void setWeight(int weight) {
        this.weight = weight;
    }
    
    public CubeEffect[] getEffects() {
        return effects;
    }
    
    public void setEffects(CubeEffect[] effects) {
        this.effects = effects;
    }
    
    public ResourceLocation getIdentifier() {
        return identifier;
    }
    
    public void setIdentifier(ResourceLocation identifier) {
        this.identifier = identifier;
    }
    
}
