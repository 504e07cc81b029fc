/*
 * Divides a 640 by 480 area into a binary tree of Leaf regions, then paints each region a random
 * color and saves the result as a PNG. main sweeps a flat list of leaves over and over, splitting
 * leaves that are large in both directions, and stops after a sweep that splits nothing. drawLeaf
 * then walks the tree from the root, drawing parents before children, so the smallest regions end
 * up visible.
 */
package net.darkhax.dungeons;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

public class MainTest {
    public static final int maxLeafSize = 15;
    public static final int minLeafSize = 5;

    // Fills the leaf's area with a random color, then draws its children over it.
    private static void drawLeaf(Leaf leaf, BufferedImage image, Random rand) {
        if (leaf != null) {

            int color = rand.nextInt(Integer.MAX_VALUE) - rand.nextInt(Integer.MAX_VALUE);

            for (int x = leaf.getxPos(); x < leaf.getxPos() + leaf.getWidth(); x++) {

                for (int y = leaf.getyPos(); y < leaf.getyPos() + leaf.getHeight(); y++) {

                    image.setRGB(x, y, color);
                }
            }

            // Children are drawn after the parent's fill, so they paint over it.
            drawLeaf(leaf.getFirstChild(), image, rand);
            drawLeaf(leaf.getSecondChild(), image, rand);
        }
    }

    public static void main(String... args) {
        try {
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final List<Leaf> leafs = new ArrayList<>();
        final Random rand = new Random();
        final Leaf root = new Leaf(rand, 0, 0, 640, 480);

        leafs.add(root);
        boolean canSplit = true;

        while (canSplit) {
            canSplit = false;

            final Collection<Leaf> toAdd = new ArrayList<>();

            for (final Leaf leaf : leafs) {

                if (leaf.getWidth() > MainTest.maxLeafSize && leaf.getHeight() > MainTest.maxLeafSize) {

                    // Leaves split in an earlier sweep are visited again, but split() returns
                    // false for them, so they never set canSplit.
                    if (leaf.split()) {
                        toAdd.add(leaf.getFirstChild());
                        toAdd.add(leaf.getSecondChild());
                        canSplit = true;
                    }
                }
            }
            // Children are queued and added after the loop, because adding to leafs while
            // iterating over it would throw ConcurrentModificationException.
            leafs.addAll(toAdd);
        }

        System.out.println("Found " + leafs.size());

        final BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        drawLeaf(root, image, rand);

        try {
            ImageIO.write(image, "PNG", new File("example.png"));
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
