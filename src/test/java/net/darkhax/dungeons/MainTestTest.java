/*
 * Checks that MainTest.main() prints a Found count of at least 3 and writes a 640x480 example.png,
 * and that two Leaf trees built from the same seed give equal layout text.
 */
package net.darkhax.dungeons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Test;

public class MainTestTest {

    @Test
    public void theLayoutIsSplitCountedAndDrawn() throws Exception {
        final File image = new File("example.png");
        // Deleted first, so the image read below must come from this run; if main writes none,
        // ImageIO.read throws and the test fails.
        image.delete();
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        MainTest.main();
        // 640 is cut across its width first, so the root always splits.
        assertTrue(printed.toString(), printed.toString().matches("Found ([3-9]|\\d{2,})\\s*"));
        final BufferedImage drawn = ImageIO.read(image);
        assertEquals(640, drawn.getWidth());
        assertEquals(480, drawn.getHeight());
    }

    private static String layout(Leaf leaf) {
        // Depth first: a leaf whose split() is true gives its first child's lines, then its second
        // child's; any other leaf gives one x,y WxH line.
        return leaf.split() ? layout(leaf.getFirstChild()) + layout(leaf.getSecondChild()) : leaf.getxPos() + "," + leaf.getyPos() + " " + leaf.getWidth() + "x" + leaf.getHeight() + "\n";
    }

    @Test
    public void treesFromTheSameSeedMatch() {
        assertEquals(layout(new Leaf(new Random(7), 0, 0, 200, 200)), layout(new Leaf(new Random(7), 0, 0, 200, 200)));
    }
}
