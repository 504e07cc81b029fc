/*
 * Runs a streamer's game against the cube API's replacement, started on a free loopback port, with
 * a config giving the key, a five-second update check and the API address. The tests check the
 * tooltips, the sprites and cube report written after the first main menu, and the path of a
 * purchase from the API to the player's chat and inventory. A cube with a far too long id checks
 * that invalid cubes are flagged and left out of the report.
 */
package com.lornelia.confluxcubes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lornelia.confluxcubes.stream.GuiSpriteGenerator;
import com.lornelia.confluxcubes.stream.PurchasedCubeData;
import com.lornelia.confluxcubes.stream.StreamDataHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import cubeapi.CubeApi;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.main.Main;
import net.minecraft.item.ItemStack;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/** A streamer's game, with the cube API's replacement on a free loopback port and apiUrl pointing at it. */
public class StreamTest {

    /**
     * A fresh random key each run, used both in the config and in every request body.
     */
    private static final String KEY = UUID.randomUUID().toString();
    private static final String LONG_ID = "confluxcubes:a_cube_whose_identifier_is_far_too_long";
    private static String api;

    @BeforeClass
    public static void startTheGameAsAStreamer() throws Exception {
        Game.prepare();
        try (ServerSocket socket = new ServerSocket(0)) {
            api = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + socket.getLocalPort();
            // Port 0 let the system choose a free port; the socket is closed before the API starts
            // so the API can bind that same port.
            socket.close();
            CubeApi.main(new String[] { String.valueOf(socket.getLocalPort()) });
        }
        // Only the streaming section is written: checks every 5 seconds and every API call goes to
        // the local port.
        Game.write("config/confluxcubes/confluxcube.cfg", "streaming {\n    S:apiKey=" + KEY + "\n    I:updateCheckSeconds=5\n    S:apiUrl=" + api + "\n}\n");
        Game.cube("tower", "{'type': 'confluxcubes:particle', 'particle': 'flame'}");
        // 13 is the length of "confluxcubes:", so this writes the cube under its bare name.
        Game.cube(LONG_ID.substring(13), "{'type': 'confluxcubes:particle', 'particle': 'flame'}");
        Game.write("config/confluxcubes/variants/tower.json", "{\"blockProperties\": {\"tooltip\": \"tooltip.confluxcubes.tower\"}}");
        Game.write("addons/confluxcubes/names/assets/confluxcubes/lang/en_us.lang", "tile.confluxcubes.tower.name=Tower Cube\ntooltip.confluxcubes.tower=Builds a tower\n");
        Main.start();
    }

    private static List<String> post(String path, String body) {
        // As in Game.cube, ' stands for " so bodies can be written without escapes.
        return StreamDataHelper.sendPost(api + path, body.replace('\'', '"'));
    }

    @Test
    public void theTooltipDescribesTheCubeAndWarnsStreamersOfInvalidOnes() {
        assertEquals(Arrays.asList("Tower Cube", "Builds a tower"), Main.tooltip("confluxcubes:tower", false));
        // true adds the effect count and the id to the plain lines.
        assertEquals(Arrays.asList("Tower Cube", "Builds a tower", "Effects: 1", "Id: confluxcubes:tower"), Main.tooltip("confluxcubes:tower", true));
        assertTrue(Main.tooltip(LONG_ID, false).contains("\u00a7cInvalid cube! Check console for more information. This cube will not be available for stream integration."));
    }

    @Test
    public void theFirstMainMenuWritesTheSpritesThenReportsTheValidCubes() throws Exception {
        // The report comes from the game's own main menu in its own time, so this waits; waitFor
        // does not clear the log.
        final String printed = Game.waitFor("cube confluxcubes:tower");
        assertTrue(printed, printed.contains("cube confluxcubes:tower, 100 bits, 1 effects, name Tower Cube, tooltip Builds a tower, image 32x32\n"));
        // Only valid cubes are reported, so the long id must be missing.
        assertFalse(printed, printed.contains("cube " + LONG_ID));
        for (String sprite : new String[] { "confluxcubes/tower", LONG_ID.replace(':', '/') }) {
            // Sprites are written for both cubes, the invalid one too, at
            // temp/sprites/<domain>/<path>.png.
            final BufferedImage image = ImageIO.read(new File("config/confluxcubes/temp/sprites/" + sprite + ".png"));
            assertEquals("32x32", image.getWidth() + "x" + image.getHeight());
        }
        // A sprite that can't be written still closes the screen.
        final File sprites = new File("config/confluxcubes/temp/sprites");
        FileUtils.deleteDirectory(sprites);
        // A plain file where the sprites folder was makes writing any sprite fail.
        Game.write(sprites.getPath(), "");
        final GuiMainMenu menu = new GuiMainMenu();
        Minecraft.func_71410_x().func_147108_a(new GuiSpriteGenerator(menu));
        Minecraft.func_71410_x().drawFrame();
        // The generator screen must still hand back to the menu it was given.
        assertSame(menu, Minecraft.func_71410_x().field_71462_r);
    }

    @Test
    public void purchasesReachThePlayerAndAreCleared() throws Exception {
        // Purchases are sent only once the cube report has been printed.
        Game.waitFor("cube confluxcubes:tower");
        post("/purchase", "{'apiKey': '" + KEY + "', 'variant': 'confluxcubes:tower', 'viewerName': 'Alice', 'bits': 100, 'anonymous': false, 'message': 'Enjoy'}");
        post("/purchase", "{'apiKey': '" + KEY + "', 'variant': 'confluxcubes:tower', 'viewerName': 'Bob', 'bits': 100, 'anonymous': false}");
        post("/purchase", "{'apiKey': '" + KEY + "', 'variant': 'confluxcubes:tower', 'viewerName': 'Carol', 'bits': 100, 'anonymous': true}");
        post("/purchase", "{'apiKey': '" + KEY + "', 'variant': 'confluxcubes:unknown', 'viewerName': 'Dan', 'bits': 100, 'anonymous': false}");
        // Ticks the game 10 at a time, up to 40 rounds, until the third clear shows; waitFor("")
        // returns at once with all printed text.
        for (int tries = 0; tries < 40 && !Game.waitFor("").contains("cleared purchase 3"); tries++) {
            Main.tick(10);
        }
        final String printed = Game.waitFor("cleared purchase 3");
        assertTrue(printed, printed.contains("chat to Player: [green, italic] Alice sent you a Tower Cube: Enjoy\n"));
        assertTrue(printed, printed.contains("chat to Player: [green, italic] Bob sent you a Tower Cube!\n"));
        assertTrue(printed, printed.contains("chat to Player: [green, italic] An anonymous viewer sent you a Tower Cube!\n"));
        // Purchases clear in order 1, 2, 3; the unknown cube's purchase, number 4, is never
        // cleared.
        assertTrue(printed, printed.contains("cleared purchase 1\ncleared purchase 2\ncleared purchase 3\n"));
        final List<ItemStack> inventory = Main.player.field_71071_by.field_70462_a;
        // A named viewer's cube carries a Sent by lore line, while the anonymous one in slot 2 has
        // no tag.
        assertEquals("{id:\"confluxcubes:tower\",Count:1,Damage:0,tag:{display:{Lore:[\"Sent by Alice\"]}}}", inventory.get(0).toString());
        assertEquals("{id:\"confluxcubes:tower\",Count:1,Damage:0}", inventory.get(2).toString());
        // Slot 3 is still empty, since the unknown variant gave nothing.
        assertTrue(inventory.get(3).func_190926_b());
        // The unknown cube's purchase stays pending.
        final String token = post("/requestCheck", "{'data': {'apiKey': '" + KEY + "'}}").get(0);
        // A token from requestCheck lists the pending purchases, which must hold only the unknown
        // one, transaction 4.
        assertTrue(post("/checkPending", "{'data': {'JWT': '" + token + "'}}").get(0).matches("\\[\\{\"variant\":\"confluxcubes:unknown\".*\"transactionId\":4}]"));

        // Decodes a response directly with the mod's Gson, without the API, so the cube lands in
        // the first free slot, 3.
        final PurchasedCubeData decoded = ConfluxCubeRegistry.GSON.fromJson("{'data': {'cubes': [{'variant': 'confluxcubes:tower', 'viewerName': 'Erin', 'anonymous': false, 'message': 'Hi'}]}}", PurchasedCubeData.class);
        StreamDataHelper.processBackendResponse(decoded, Main.player);
        assertTrue(Game.waitFor("Erin").contains("chat to Player: [green, italic] Erin sent you a Tower Cube: Hi\n"));
        assertEquals("{id:\"confluxcubes:tower\",Count:1,Damage:0,tag:{display:{Lore:[\"Sent by Erin\"]}}}", inventory.get(3).toString());
    }
}
