// Plain stand-in for Minecraft 1.12.2's NBTTagList; it holds strings, numbers, lists and compounds.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    final List<Object> values = new ArrayList<>();

    public void func_74742_a(NBTBase tag) {
        this.values.add(tag instanceof NBTTagString ? ((NBTTagString) tag).data : tag);
    }

    public int func_74745_c() {
        return this.values.size();
    }

    public String func_150307_f(int index) {
        // A bad index throws here, while Minecraft returns an empty string.
        return String.valueOf(this.values.get(index));
    }

    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder("[");
        for (Object value : this.values) {
            text.append(text.length() > 1 ? "," : "").append(NBTTagCompound.write(value));
        }
        return text.append(']').toString();
    }
}
