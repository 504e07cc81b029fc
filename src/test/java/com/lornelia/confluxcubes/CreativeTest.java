/*
 * Starts one game with a single stone-placing cube, a config file giving it a tooltip key, and two
 * addon packs, one a folder and one a zip, that translate its name and tooltip. The tests then
 * check the creative tab listing, the effect paper, the debugger stick and the translated tooltip.
 * Before each test the player is put back into creative mode in the overworld and the printed log
 * is cleared.
 */
package com.lornelia.confluxcubes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class CreativeTest {

    @BeforeClass
    public static void startTheGame() throws Exception {
        Game.prepare();
        Game.cube("tower", "{'type': 'confluxcubes:set_block', 'blocks': [{'id': 'minecraft:stone'}]}");
        Game.write("config/confluxcubes/variants/tower.json", "{\"blockProperties\": {\"tooltip\": \"tooltip.confluxcubes.tower\"}}");
        // The name comes from a folder pack and the tooltip from a zip pack, so the tooltip test
        // only passes when both kinds of ResourcePackConfluxCubes are read.
        Game.write("addons/confluxcubes/names/assets/confluxcubes/lang/en_us.lang", "tile.confluxcubes.tower.name=Tower Cube\n");
        Game.zip("addons/confluxcubes/tooltips.zip", "assets/confluxcubes/lang/en_us.lang", "tooltip.confluxcubes.tower=Builds a tower\n");
        Main.start();
    }

    @Before
    public void standInCreativeMode() {
        Main.player.creative = true;
        Main.player.field_70170_p = Main.server.func_71218_a(0);
        // Drops whatever was printed before this test so each test reads only its own output.
        Game.printed();
    }

    private static List<String> names() {
        final List<String> names = new ArrayList<>();
        for (ItemStack stack : Main.tab()) {
            names.add(stack.func_82833_r());
        }
        return names;
    }

    @Test
    public void theTabListsTheCubesTheDebuggerAndAPaperPerEffectEntry() {
        // The printed listing numbers entries from one, and the same numbers go to Main.use below:
        // 2 is the debugger and 3 is the effect paper.
        assertEquals(Arrays.asList("Tower Cube", "Cube Effect Debugger", "confluxcubes:tower"), names());
        final String printed = Game.printed();
        assertTrue(printed, printed.startsWith("tab Conflux Cubes, icon Tower Cube\n"));
        assertTrue(printed, printed.contains("3. confluxcubes:tower [\u00a77Weight: 1, \u00a77Cubes: [confluxcubes:tower]]\n"));
    }

    @Test
    public void anEffectPaperAppliesItsEntryFiveBlocksAheadInCreativeModeOnly() {
        // Outside creative mode the paper must do nothing at all, so nothing is printed.
        Main.player.creative = false;
        Main.use(3);
        assertEquals("", Game.printed());
        Main.player.creative = true;
        Main.use(3);
        assertEquals("block 0 64 -5: minecraft:stone\n", Game.printed());
    }

    @Test
    public void theDebuggerStickAppliesTheDebugFileOrSaysItIsMissing() throws Exception {
        Main.use(2);
        final String printed = Game.printed();
        // Game.prepare deleted debug_cube_effect.json, so the first use reports the missing file
        // with its absolute path and then the failed compile.
        assertTrue(printed, printed.startsWith("chat to Player: No debug file, this will fail to compile. Expected location: " + new File("debug_cube_effect.json").getAbsolutePath() + "\nchat to Player: Effect failed to compile! See logs for more info.\n"));
        Game.write("debug_cube_effect.json", "{\"effects\": [{\"type\": \"confluxcubes:set_block\", \"blocks\": [{\"id\": \"minecraft:gold_block\"}], \"yOffset\": 3}]}");
        Main.use(2);
        assertEquals("block 0 67 -5: minecraft:gold_block\n", Game.printed());
        // A truncated JSON array must fail to compile even right after a good file was applied.
        Game.write("debug_cube_effect.json", "{\"effects\": [");
        Main.use(2);
        assertTrue(Game.printed().startsWith("chat to Player: Effect failed to compile! See logs for more info.\n"));
    }

    @Test
    public void addonPacksTranslateTheCubesNameAndTooltip() {
        // false asks for the plain tooltip; StreamTest shows that true adds the effect count and
        // id lines.
        assertEquals(Arrays.asList("Tower Cube", "Builds a tower"), Main.tooltip("confluxcubes:tower", false));
    }
}
