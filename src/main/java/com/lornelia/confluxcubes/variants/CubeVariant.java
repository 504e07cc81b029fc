/*
 * Holds one cube variant's settings. The identifier, default twitch bits and block properties are
 * @Expose fields that Gson can fill from data, while the block, item, effect selector and
 * client-only sprite file are attached through setters. isValid checks the identifier, the
 * translated tooltip and the block's name against length limits, and it reads the block, so
 * setBlock must come first.
 */
package com.lornelia.confluxcubes.variants;

import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.lornelia.confluxcubes.effects.EffectEntry;
import com.lornelia.confluxcubes.lib.WeightedSelector;
import com.google.gson.annotations.Expose;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CubeVariant {

    @Expose
    private ResourceLocation identifier;

    @Expose
    private int twitchBitsDefault = 100;

    @Expose
    private BlockProperties blockProperties = new BlockProperties();

    private Block block;
    private Item item;
    /**
     * Final and returned live by getCubeEffects, so callers add effect entries to this same
     * selector.
     */
    private final WeightedSelector<EffectEntry> effects = new WeightedSelector<>();

    /**
     * Client-only: the field and its accessors are stripped on a dedicated server, so touch them
     * only from client code.
     */
    @SideOnly(Side.CLIENT)
    private File spriteFile;

    public ResourceLocation getIdentifier() {

        return this.identifier;
    }

    public int getTwitchBitsDefault() {

        return this.twitchBitsDefault;
    }

    public void setIdentifier(ResourceLocation id) {

        this.identifier = id;
    }

    private void setTwitchBits(int bits) {

        this.twitchBitsDefault = bits;
    }

    public Block getBlock() {

        return this.block;
    }

    public void setBlock(Block block) {

        this.block = block;
    }

    public Item getItem() {

        return this.item;
    }

    public void setItem(Item item) {

        this.item = item;
    }

    public WeightedSelector<EffectEntry> getCubeEffects() {

        return this.effects;
    }

    /**
     * The field initializers supply the values used when none are set: lightLevel 0.0, hardness
     * 5.0, resistance 10.0.
     */
    public static class BlockProperties {

        @Expose
        private float lightLevel = 0.0f;

        @Expose
        private float hardness = 5.0f;

        @Expose
        private float resistance = 10.0f;

        @Expose
        private String tooltip;

        public float getLightLevel() {

            return this.lightLevel;
        }

        private void setLightLevel(float lightLevel) {

            this.lightLevel = lightLevel;
        }

        public float getHardness() {

            return this.hardness;
        }

        private void setHardness(float hardness) {

            this.hardness = hardness;
        }

        public float getResistance() {

            return this.resistance;
        }

        private void setResistance(float resistance) {

            this.resistance = resistance;
        }

        public String getTooltip() {

            return this.tooltip;
        }
    }

    public BlockProperties getBlockProperties() {

        return this.blockProperties;
    }

    private void setBlockProperties(BlockProperties blockProperties) {

        this.blockProperties = blockProperties;
    }

    /**
     * Runs three checks in order and returns false at the first that fails, after logging why.
     * ResourceLocation.toString gives domain:path, so an id like "mod:red_cube" counts 12
     * characters against the 45 limit.
     */
    public boolean isValid() {

        // TODO Check to make sure all needed variables are not null.

        if (this.identifier.toString().length() > 45) {

            ConfluxCubesMod.LOG.error("The identifier for this entry is too lonag. It must be 45 characters or less.");
            return false;
        }

        // The limit applies to the I18n result, not to the raw key, and the check is skipped when
        // hasTooltip is false.
        if (this.hasTooltip() && I18n.func_135052_a(this.blockProperties.getTooltip()).length() > 500) {

            ConfluxCubesMod.LOG.error("The tooltip length is too long. It must be 500 characters or less.");
            return false;
        }

        // Reads the block, so setBlock must have run first.
        if (this.block.func_149732_F().length() > 45) {

            ConfluxCubesMod.LOG.error("The display name length is too long. It must be 45 chars or less.");
            return false;
        }

        return true;
    }

    /**
     * True only for a non-null, non-empty tooltip key on non-null block properties.
     */
    public boolean hasTooltip() {

        return this.getBlockProperties() != null && this.getBlockProperties().getTooltip() != null && !this.getBlockProperties().getTooltip().isEmpty();
    }

    @SideOnly(Side.CLIENT)
    public File getSpriteFile() {

        return this.spriteFile;
    }

    @SideOnly(Side.CLIENT)
    public void setSpriteFile(File spriteFile) {

        this.spriteFile = spriteFile;
    }
}
