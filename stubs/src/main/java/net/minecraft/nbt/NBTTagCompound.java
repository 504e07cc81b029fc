// Plain stand-in for Minecraft 1.12.2's NBTTagCompound; values are strings, numbers, lists and compounds.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    final Map<String, Object> values = new LinkedHashMap<>();

    public boolean func_74764_b(String key) {
        return this.values.containsKey(key);
    }

    public String func_74779_i(String key) {
        final Object value = this.values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public int func_74762_e(String key) {
        final Object value = this.values.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** getCompoundTag: the stored compound, or a new one that is not stored. */
    public NBTTagCompound func_74775_l(String key) {
        final Object value = this.values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /** getTagList: the stored list, or a new one that is not stored. */
    public NBTTagList func_150295_c(String key, int type) {
        final Object value = this.values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    public void func_74757_a(String key, boolean value) {
        this.values.put(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        this.values.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        this.values.put(key, value);
    }

    public void func_74782_a(String key, NBTBase tag) {
        this.values.put(key, tag instanceof NBTTagString ? ((NBTTagString) tag).data : tag);
    }

    /** merge: other's values copied in; a compound under the same key in both is merged in turn. */
    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, Object> entry : other.values.entrySet()) {
            final Object mine = this.values.get(entry.getKey());
            if (mine instanceof NBTTagCompound && entry.getValue() instanceof NBTTagCompound) {
                ((NBTTagCompound) mine).func_179237_a((NBTTagCompound) entry.getValue());
            } else {
                this.values.put(entry.getKey(), entry.getValue() instanceof NBTTagCompound ? ((NBTTagCompound) entry.getValue()).func_74737_b() : entry.getValue());
            }
        }
    }

    public NBTTagCompound func_74737_b() {
        final NBTTagCompound copy = new NBTTagCompound();
        copy.func_179237_a(this);
        return copy;
    }

    /** Written as NBT text, the way JsonToNBT reads it. */
    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            text.append(text.length() > 1 ? "," : "").append(entry.getKey()).append(':').append(write(entry.getValue()));
        }
        return text.append('}').toString();
    }

    static String write(Object value) {
        if (value instanceof String) {
            return '"' + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        }
        final String suffix = value instanceof Byte ? "b" : value instanceof Short ? "s" : value instanceof Long ? "L" : value instanceof Float ? "f" : value instanceof Double ? "d" : "";
        return value + suffix;
    }
}
