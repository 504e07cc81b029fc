/*
 * Loads the mod once, without starting a game, from variant and effect files spread over the mod's
 * own folder, the config folder and a zipped addon. The tests check which variant and effect ids
 * the registry ends up with, and how the settings file is written with defaults and read back. A
 * file without a json name, an empty effect file and effect entries with no variants are all
 * expected to leave no id behind.
 */
package com.lornelia.confluxcubes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lornelia.confluxcubes.variants.CubeVariant;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

public class LoadingTest {

    /**
     * One entry shared by a variant from the mod and one from the addon, with weight 3 and a
     * single flame effect.
     */
    private static final String EFFECT = "{\"variants\": [\"confluxcubes:from_mod\", \"other:from_addon\"], \"weight\": 3, \"effects\": [{\"type\": \"confluxcubes:particle\", \"particle\": \"flame\"}]}";

    @BeforeClass
    public static void loadTheMod() throws Exception {
        Game.prepare();
        // Game.prepare copied the built classes to mods/confluxcubes, so this folder is the mod's
        // source and assets/confluxcubes/confluxcubes/variants is where
        // DataProviderModsOverridable looks.
        Game.write("mods/confluxcubes/assets/confluxcubes/confluxcubes/variants/from_mod.json", "{}");
        Game.write("mods/confluxcubes/assets/confluxcubes/confluxcubes/variants/replaced.json", "{\"twitchBitsDefault\": 1}");
        Game.write("config/confluxcubes/variants/replaced.json", "{\"twitchBitsDefault\": 2}");
        // The identifier field inside the file sets the id, not the file name.
        Game.write("config/confluxcubes/variants/named.json", "{\"identifier\": \"other:named_inside\"}");
        Game.write("config/confluxcubes/variants/notes.txt", "{\"identifier\": \"other:not_json\"}");
        Game.write("config/confluxcubes/effects/boom.json", EFFECT);
        Game.write("config/confluxcubes/effects/no_variants.json", "{\"variants\": [], \"weight\": 1, \"effects\": [{\"type\": \"confluxcubes:particle\"}]}");
        Game.write("config/confluxcubes/effects/no_variants_field.json", "{\"weight\": 1, \"effects\": [{\"type\": \"confluxcubes:particle\"}]}");
        Game.write("config/confluxcubes/effects/empty.json", "");
        // A zip laid out as assets/<domain>/confluxcubes/<type> is the path DataProviderAddons
        // matches, so this variant gets the domain other.
        Game.zip("addons/confluxcubes/pack.zip", "assets/other/confluxcubes/variants/from_addon.json", "{}");
        new Minecraft();
        Loader.instance().loadMods(new File("mods"));
    }

    @Test
    public void variantsAndEffectsLoadFromTheModsConfigsAndAddons() {
        final ConfluxCubeRegistry registry = ConfluxCubesMod.registry;
        // Expected ids: from_mod and replaced from the mod, named_inside from its identifier field
        // and from_addon from the zip; notes.txt adds nothing.
        assertEquals(new HashSet<>(Arrays.asList(new ResourceLocation("confluxcubes:from_mod"), new ResourceLocation("confluxcubes:replaced"), new ResourceLocation("other:named_inside"), new ResourceLocation("other:from_addon"))), registry.variants.keySet());
        for (CubeVariant variant : registry.variants.values()) {
            assertSame(variant.getBlock(), ForgeRegistries.BLOCKS.getValue(variant.getIdentifier()));
            assertSame(variant.getItem(), ForgeRegistries.ITEMS.getValue(variant.getIdentifier()));
            // Each variant's item model is its id with the inventory variant.
            assertEquals(variant.getIdentifier() + "#inventory", ModelLoader.MODELS.get(variant.getItem()).toString());
        }
        // The config file comes after the mod's own and replaces it.
        assertEquals(2, registry.variants.get(new ResourceLocation("confluxcubes:replaced")).getTwitchBitsDefault());
        assertEquals(registry.effectEntries.keySet(), new HashSet<>(Arrays.asList(new ResourceLocation("confluxcubes:boom"))));
        for (String id : new String[] { "confluxcubes:from_mod", "other:from_addon" }) {
            // Both variants named in boom.json must draw that entry, the only one that names any
            // variant.
            assertSame(registry.effectEntries.get(new ResourceLocation("confluxcubes:boom")), registry.variants.get(new ResourceLocation(id)).getCubeEffects().getRandomEntryValue());
        }
    }

    @Test
    public void settingsAreWrittenWithDefaultsThenTheUsersValuesReadBack() throws Exception {
        final File file = new File("config/confluxcubes/confluxcube.cfg");
        final String written = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
        // apiKey defaults to empty, so until it is set the player is not a valid streamer.
        assertTrue(written, written.contains("# The API key for the Twitch extension. This is required if you want Twitch integration. [default: ]\n    S:apiKey=\n"));
        assertTrue(written, written.contains("[range: 5 ~ 3600, default: 15]\n    I:updateCheckSeconds=15\n"));
        assertFalse(ConfluxCubesConfig.isValidStreamer());
        // The delay is kept in milliseconds: 15 seconds gives 15000.
        assertEquals(15000, ConfluxCubesConfig.getUpdateCheckDelay());

        final UUID key = UUID.randomUUID();
        // The three values test the 5 to 3600 range: 1 gives 5000 ms, 60 stays 60000 and 99999 is
        // cut to 3600000.
        for (int seconds : new int[] { 1, 60, 99999 }) {
            FileUtils.writeStringToFile(file, written.replace("S:apiKey=", "S:apiKey=" + key).replace("updateCheckSeconds=15", "updateCheckSeconds=" + seconds), StandardCharsets.UTF_8);
            // Reading the file again is what updates the values the static getters return.
            new ConfluxCubesConfig(file);
            assertEquals(key, ConfluxCubesConfig.getAPIKey());
            assertEquals(Math.max(5, Math.min(3600, seconds)) * 1000, ConfluxCubesConfig.getUpdateCheckDelay());
        }
    }
}
