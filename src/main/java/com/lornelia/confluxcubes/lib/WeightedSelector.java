/*
 * Picks a random value with a chance proportional to its integer weight. Entries are kept in a
 * list with a running weight total that addEntry and removeEntry adjust. getRandomEntry draws a
 * number below that total and walks the list until the draw lands in one entry's span.
 */
package com.lornelia.confluxcubes.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WeightedSelector<T> {

    private final List<WeightedEntry<T>> entries = new ArrayList<>();
    private final Random random;
    /**
     * nextInt needs this to be above zero, so drawing from an empty selector throws.
     */
    private int total = 0;

    public WeightedSelector () {
        this(new Random());
    }

    public WeightedSelector (Random rand) {
        this.random = rand;
    }

    public boolean addEntry(T value, int weight) {
        return addEntry(new WeightedEntry<T>(value, weight));
    }

    public boolean addEntry (WeightedEntry<T> entry) {
        boolean added = entries.add(entry);
        if(added) total += entry.getWeight();
        return added;
    }

    public boolean removeEntry (WeightedEntry<T> entry) {
        boolean removed = entries.remove(entry);
        if(removed) total -= entry.getWeight();
        return removed;
    }

    /**
     * Returns the live list; adding or removing through it skips the total, so call updateTotal
     * afterwards.
     */
    public List<WeightedEntry<T>> getEntries() {
        return entries;
    }

    /**
     * Example: weights 3 then 1 give a total of 4; draws 0 to 2 end in the first span, and draw 3
     * ends in the second.
     */
    public WeightedEntry<T> getRandomEntry() {

        int selected = random.nextInt(total);
        int current = 0;

        for (WeightedEntry<T> entry : entries) {
            current += entry.weight;
            if(selected < current) return entry;
        }

        return null;
    }

    public T getRandomEntryValue () {
        return getRandomEntry().getEntry();
    }

    public int updateTotal () {

        int total = 0;

        for (WeightedEntry<T> entry : entries) {
            total += entry.getWeight();
        }

        this.total = total;
        return total;
    }

    public static class WeightedEntry<T> {

        private final T entry;
        private final int weight;

        public WeightedEntry (T entry, int weight) {
            this.entry = entry;
            this.weight = weight;
        }

        public T getEntry() {
            return entry;
        }

        public int getWeight() {
            return weight;
        }
    }
}
