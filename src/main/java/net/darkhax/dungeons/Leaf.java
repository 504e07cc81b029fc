package net.darkhax.dungeons;

import com.lornelia.confluxcubes.lib.Utils;

import java.util.List;
import java.util.Random;

import org.lwjgl.util.Rectangle;

/**
 * A rectangular region of a binary space partition tree; split() cuts it into two children along
 * one axis.
 */
public class Leaf {
	
	/**
	 * The x portion of this Leafs position.
	 */
	private final int xPos;
	
	/**
	 * The y portion of this Leafs position.
	 */
	private final int yPos;
	
	/**
	 * The width of this leaf.
	 */
	private final int width;
	
	/**
	 * The height of this leaf.
	 */
	private final int height;
	
	/**
	 * The Random to use when generating this leaf.
	 */
	private final Random random;
	
	/**
	 * A rectangle which make up the inner room generated in this Leaf.
	 */
	private Rectangle room;
	
	/**
	 * A list of rectangles which make up the hallways connected to this Leaf from it's room.
	 */
	private List hallways;
	
	/**
	 * A Leaf which is a child to this Leaf.
	 */
	private Leaf firstChild;
	
	/**
	 * A Leaf which is a child to this Leaf.
	 */
	private Leaf secondChild;
	
	/**
	 * Set by the parent's split(): true for the first child, false for the second. A root keeps
	 * the default of true.
	 */
	public boolean isFirst = true;
	
	/**
	 * Creates a new Leaf.
	 * 
	 * @param rand - The Random to use for generating the leaf.
	 * @param xPos - The x component of where this leaf should be.
	 * @param yPos - The y component of where this leaf should be.
	 * @param width - The width of the leaf.
	 * @param height - The height of the leaf.
	 */
	public Leaf (Random rand, int xPos, int yPos, int width, int height) {
		
		this.random = rand;
		this.xPos = xPos;
		this.yPos = yPos;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Gets if this Leaf has been split into two sub Leafs.
	 * 
	 * @return boolean - True if the Leaf has already been split.
	 */
	public boolean hasSplit () {
		
		// split() always assigns both children together, so either one being non-null means this
		// leaf was split.
		return this.firstChild != null || this.secondChild != null;
	}
	
	/**
	 * Splits this Leaf into two sub Leafs at a random point.
	 * 
	 * @return boolean - True if the Leaf was split, false if something went wrong.
	 */
	public boolean split () {
		
		// If it's already been split, don't split it again.
		if (this.hasSplit()) {
			
			return false;
		}
		
		// Makes a boolean to split the leaf horizontal or not.
		boolean splitH = this.random.nextDouble() > 0.5;
		
		// If the width is larger, and the ratio is greater than 1.25, split vertical.
		if (this.width > this.height && ((double) this.width / this.height) >= 1.25) {
			
			// Elongated leaves are cut across their long side. A 640x480 root has a ratio of about
			// 1.33, so it is always cut along its width.
			splitH = false;
		}
		
		// If the height is larger, and the ratio is greater than 1.25, split horizontal.
		else if (this.height > this.width && ((double) this.height / this.width) >= 1.25) {
			
			splitH = true;
		}
		
		// Gets the maximum size for the split.
		final int max = (splitH ? this.height : this.width) - MainTest.minLeafSize;
		
		// If it's smaller than the minimum size, fail to split.
		if (max <= MainTest.minLeafSize) {
			
			// Both children must be at least minLeafSize. With a width of 12, max is 7, so the cut
			// falls between 5 and 7. Any size of 10 or less along the cut axis is never split.
			return false;
		}
		
		// Gets the location to split this part of the Leaf.
		final int split = Utils.nextIntInclusive(this.random, MainTest.minLeafSize, max);
		
		// If we are splitting horizontal.
		if (splitH) {
			
			// Creates two new Leafs of smaller size.
			this.firstChild = new Leaf(this.random, this.xPos, this.yPos, this.width, split);
			// The second child starts at the cut and takes the remainder, so the two children tile
			// the parent exactly.
			this.secondChild = new Leaf(this.random, this.xPos, this.yPos + split, this.width, this.height - split);
		}
		
		// If we are splitting vertical.
		else {
			
			// Creates two new Leafs of smaller size.
			this.firstChild = new Leaf(this.random, this.xPos, this.yPos, split, this.height);
			this.secondChild = new Leaf(this.random, this.xPos + split, this.yPos, this.width - split, this.height);
		}
		
		this.firstChild.isFirst = true;
		this.secondChild.isFirst = false;
		
		// Return true indicating the leaf was successfully split.
		return true;
	}
	
	public int getxPos () {
		
		return this.xPos;
	}
	
	public int getyPos () {
		
		return this.yPos;
	}
	
	public int getWidth () {
		
		return this.width;
	}
	
	public int getHeight () {
		
		return this.height;
	}
	
	public Random getRandom () {
		
		return this.random;
	}
	
	public Rectangle getRoom () {
		
		return this.room;
	}
	
	public Leaf getFirstChild () {
		
		return this.firstChild;
	}
	
	public Leaf getSecondChild () {
		
		return this.secondChild;
	}
}
