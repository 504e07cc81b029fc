/*
 * Starts one game with cubes whose single effect entry holds effects of each kind, breaks each
 * cube and checks the blocks left in the world and the spawns, chat lines, packets, moves and
 * commands the game prints. Other cubes cover a failing effect, chance and attempt rolls, and
 * block replacing. Before each test the player goes back to 0 64 0 in the overworld and the
 * printed log is cleared, so one test's output never reaches the next. The world is shared, so
 * blocks set by an earlier test stay in place.
 */
package com.lornelia.confluxcubes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class EffectsTest {

    @BeforeClass
    public static void startTheGame() throws Exception {
        Game.prepare();
        Game.cube("blocks", "{'type': 'confluxcubes:set_block', 'blocks': [{'id': 'minecraft:stone'}], 'yOffset': 1, 'yLength': 2}",
                "{'type': 'confluxcubes:set_sphere', 'blocks': [{'id': 'minecraft:glass'}], 'minRadius': 1, 'maxRadius': 1, 'yOffset': 5}");
        Game.cube("entities", "{'type': 'confluxcubes:spawn_item', 'items': [{'id': 'minecraft:diamond', 'count': 3}]}",
                "{'type': 'confluxcubes:spawn_falling_block', 'fallingBlock': {'id': 'minecraft:sand'}}",
                "{'type': 'confluxcubes:spawn_entity', 'entity': 'minecraft:pig', 'tag': {'CustomName': 'Bob'}}",
                "{'type': 'confluxcubes:loot_table', 'lootTable': 'confluxcubes:treasure'}", "{'type': 'confluxcubes:loot_table', 'lootTable': '%random%'}");
        // Custom loot tables are read from the world's data folder; this one rolls twice, with
        // gold ingots as its only entry.
        Game.write("world/data/loot_tables/confluxcubes/treasure.json", "{\"pools\": [{\"rolls\": 2, \"entries\": [{\"type\": \"item\", \"name\": \"minecraft:gold_ingot\", \"weight\": 1}]}]}");
        // The relative teleport adds 5 to the y of 80 set by the absolute one, giving the 85
        // checked below, before the move to dimension -1.
        Game.cube("player", "{'type': 'confluxcubes:particle', 'particle': 'flame', 'count': 5}", "{'type': 'confluxcubes:sound', 'sound': 'minecraft:entity.pig.ambient', 'yOffset': 1.5}",
                "{'type': 'confluxcubes:teleport', 'x': 10, 'y': 80, 'z': 10}", "{'type': 'confluxcubes:teleport', 'y': 5, 'relative': true}",
                "{'type': 'confluxcubes:flood_inventory', 'items': [{'id': 'minecraft:apple', 'tag': {'display': {'Name': 'Gift'}}}]}", "{'type': 'confluxcubes:change_dimension', 'dimension': -1}");
        Game.cube("messages", "{'type': 'confluxcubes:message_player', 'message': {'text': 'Hello', 'color': 'gold'}}",
                "{'type': 'confluxcubes:message_player', 'message': {'translate': 'itemGroup.confluxcubes'}, 'everyone': true}", "{'type': 'confluxcubes:command', 'command': 'say hi'}");
        // The sphere with an empty block list fails, and the message effect after it must still
        // run.
        Game.cube("failing", "{'type': 'confluxcubes:set_sphere', 'blocks': []}", "{'type': 'confluxcubes:message_player', 'message': 'Still here'}");
        // A chance of 0 never fires, while 3 minimum and 3 maximum attempts run the second effect
        // exactly three times.
        Game.cube("rolls", "{'type': 'confluxcubes:message_player', 'message': 'Never', 'chance': 0}", "{'type': 'confluxcubes:message_player', 'message': 'Thrice', 'minAttempts': 3, 'maxAttempts': 3}");
        // Stone fills y 65 and 66 first; the glass at 65 must not go over the stone, while the
        // dirt at 66 does because replaceBlocks is true, leaving stone then dirt.
        Game.cube("replacing", "{'type': 'confluxcubes:set_block', 'blocks': [{'id': 'minecraft:stone'}], 'yOffset': 1, 'yLength': 2}",
                "{'type': 'confluxcubes:set_block', 'blocks': [{'id': 'minecraft:glass'}], 'yOffset': 1}", "{'type': 'confluxcubes:set_block', 'blocks': [{'id': 'minecraft:dirt'}], 'yOffset': 2, 'replaceBlocks': true}");
        Main.start();
    }

    /** Back in the overworld at 0 64 0, so each cube stands at 0 64 -1. */
    @Before
    public void placeThePlayer() {
        Main.player.field_70170_p = Main.server.func_71218_a(0);
        Main.player.func_70107_b(0, 64, 0);
        Game.printed();
    }

    private static String state(int x, int y, int z) {
        // Gives the block state as text such as minecraft:stone so several can be joined and
        // compared in one string.
        return ((WorldServer) Main.player.field_70170_p).func_180495_p(new BlockPos(x, y, z)).toString();
    }

    private static int count(String text, String part) {
        // The limit of -1 keeps trailing empty pieces, so pieces minus one counts every
        // occurrence, even one at the very end; quote makes dots and brackets literal.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void breakingACubeAppliesItsEntrysEffects() {
        Main.breakCube("confluxcubes:blocks");
        // Breaking the cube leaves air where it stood, at 0 64 -1.
        assertEquals(Blocks.field_150350_a.func_176223_P(), Main.player.field_70170_p.func_180495_p(new BlockPos(0, 64, -1)));
        // yOffset 1 and yLength 2 above the cube at y 64 fill y 65 and 66.
        assertEquals("minecraft:stone minecraft:stone", state(0, 65, -1) + " " + state(0, 66, -1));
        // yOffset 5 puts the sphere's centre at 0 69 -1; glass is expected there and one block
        // from it, and air at the diagonal 1 70 -1, about 1.41 away.
        assertEquals("minecraft:glass minecraft:glass minecraft:glass minecraft:air", state(0, 69, -1) + " " + state(0, 70, -1) + " " + state(-1, 69, -1) + " " + state(1, 70, -1));

        Main.breakCube("confluxcubes:entities");
        String printed = Game.printed();
        // Spawned entities stand at the centre of the cube's block: 0 64 -1 plus 0.5 on each axis
        // gives (0.5, 64.5, -0.5).
        assertTrue(printed, printed.contains("spawned: minecraft:item at (0.5, 64.5, -0.5) {id:\"minecraft:item\",Item:{id:\"minecraft:diamond\",Count:3,Damage:0}}"));
        assertTrue(printed, printed.contains("spawned: minecraft:falling_block at (0.5, 64.5, -0.5) {id:\"minecraft:falling_block\",Block:\"minecraft:sand\",Time:1}"));
        assertTrue(printed, printed.contains("spawned: minecraft:pig at (0.5, 64.5, -0.5) {id:\"minecraft:pig\",CustomName:\"Bob\"}"));
        // Two rolls from the named table, two from the only table there is.
        assertEquals(printed, 4, count(printed, "spawned: minecraft:item at (0.0, 64.0, 0.0) {id:\"minecraft:item\",Item:{id:\"minecraft:gold_ingot\""));

        Main.breakCube("confluxcubes:player");
        printed = Game.printed();
        assertTrue(printed, printed.contains("particle flame at (0.5, 64.5, -0.5), count 5"));
        // The sound plays 1.5 above the cube's corner, so y 64 becomes 65.5.
        assertTrue(printed, printed.contains("packet to Player: sound minecraft:entity.pig.ambient (MASTER) at (0.0, 65.5, -1.0)"));
        // 80 comes from the absolute teleport, then 85 after the relative one adds 5.
        assertTrue(printed, printed.contains("moved: Player at (10.0, 80.0, 10.0)") && printed.contains("moved: Player at (10.0, 85.0, 10.0)"));
        assertTrue(printed, printed.contains("changed dimension: Player at (10.5, 85.0, 10.5) in dimension -1"));
        assertEquals(Main.server.func_71218_a(-1), Main.player.field_70170_p);
        // flood_inventory must fill every slot of the main inventory with the apple.
        for (ItemStack stack : Main.player.field_71071_by.field_70462_a) {
            assertEquals(ForgeRegistries.ITEMS.getValue(new ResourceLocation("apple")), stack.func_77973_b());
        }
        // Renaming the first stack must leave the second named Gift, so each slot has to hold its
        // own stack rather than one shared instance.
        Main.player.field_71071_by.field_70462_a.get(0).func_151001_c("Renamed");
        assertEquals("Gift", Main.player.field_71071_by.field_70462_a.get(1).func_82833_r());

        // Back at 0 64 0 after the teleports but still in dimension -1, as the command line below
        // shows.
        Main.player.func_70107_b(0, 64, 0);
        Main.breakCube("confluxcubes:messages");
        printed = Game.printed();
        assertTrue(printed, printed.contains("chat to Player: [gold] Hello\nchat to Player: Conflux Cubes\n"));
        // The command runs from the player's place with permission level 4, positioned at the
        // cube's block.
        assertTrue(printed, printed.contains("command by Server as Player at (0.0, 64.0, 0.0) in dimension -1, position (0.0, 64.0, -1.0), permission level 4: say hi"));
    }

    @Test
    public void aFailingEffectWarnsThePlayerAndTheOthersStillRun() {
        Main.breakCube("confluxcubes:failing");
        // The red warning must come before the message of the effect that follows the failing one.
        assertTrue(Game.printed().endsWith("chat to Player: [red] A cube effect failed. See the log for details.\nchat to Player: Still here\n"));
    }

    @Test
    public void eachAttemptRollsTheEffectsChance() {
        Main.breakCube("confluxcubes:rolls");
        // Any block lines are stripped first so that only the chat lines are compared.
        assertEquals("chat to Player: Thrice\nchat to Player: Thrice\nchat to Player: Thrice\n", Game.printed().replaceAll("block .*\n", ""));
    }

    @Test
    public void onlyReplaceableBlocksAreSetUnlessReplacingIsAsked() {
        Main.breakCube("confluxcubes:replacing");
        // Stone at 65 survives the glass effect, while the dirt effect replaced the stone at 66.
        assertEquals("minecraft:stone minecraft:dirt", state(0, 65, -1) + " " + state(0, 66, -1));
    }
}
