// Plain stand-in for Minecraft 1.12.2's JsonToNBT: reads NBT text such as {id:"minecraft:pig",Count:2b,Tags:["a"]}.
package net.minecraft.nbt;

import java.util.regex.Pattern;

public class JsonToNBT {

    private static final Pattern INTEGER = Pattern.compile("-?\\d+[bBsSlL]?");
    private static final Pattern DECIMAL = Pattern.compile("-?(\\d+\\.?\\d*|\\.\\d+)([eE]-?\\d+)?[fFdD]?");

    private final String text;
    private int index;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String text) throws NBTException {
        final JsonToNBT reader = new JsonToNBT(text);
        final Object value = reader.readValue();
        reader.skipSpaces();
        if (!(value instanceof NBTTagCompound) || reader.index < text.length()) {
            throw new NBTException("Expected one compound at " + reader.index + ": " + text);
        }
        return (NBTTagCompound) value;
    }

    private Object readValue() throws NBTException {
        if (this.next('{')) {
            final NBTTagCompound compound = new NBTTagCompound();
            while (!this.next('}')) {
                final String key = this.readWord();
                this.expect(':');
                compound.values.put(key, this.readValue());
                this.endElement('}');
            }
            return compound;
        }
        // Typed arrays are not read as arrays: for [I;1,2] the word I;1 becomes a string element
        // and 2 an int, where Minecraft gives an int array. Elements of mixed types are also
        // accepted, which Minecraft rejects.
        if (this.next('[')) {
            final NBTTagList list = new NBTTagList();
            while (!this.next(']')) {
                list.values.add(this.readValue());
                this.endElement(']');
            }
            return list;
        }
        this.skipSpaces();
        final boolean quoted = this.index < this.text.length() && this.text.charAt(this.index) == '"';
        final String word = this.readWord();
        if (quoted) {
            return word;
        }
        if (word.equals("true") || word.equals("false")) {
            return (byte) (word.equals("true") ? 1 : 0);
        }
        if (INTEGER.matcher(word).matches()) {
            final char suffix = Character.toLowerCase(word.charAt(word.length() - 1));
            final String digits = Character.isDigit(suffix) ? word : word.substring(0, word.length() - 1);
            // A number too big for its type, such as 300b, throws NumberFormatException out of the
            // reader, while Minecraft catches that and keeps the word as a string.
            return suffix == 'b' ? (Object) Byte.valueOf(digits) : suffix == 's' ? (Object) Short.valueOf(digits) : suffix == 'l' ? (Object) Long.valueOf(digits) : (Object) Integer.valueOf(digits);
        }
        if (DECIMAL.matcher(word).matches()) {
            return Character.toLowerCase(word.charAt(word.length() - 1)) == 'f' ? (Object) Float.valueOf(word) : (Object) Double.valueOf(word);
        }
        return word;
    }

    /** A quoted string with its escapes, or the characters up to the next separator. */
    private String readWord() throws NBTException {
        this.skipSpaces();
        final StringBuilder word = new StringBuilder();
        if (this.next('"')) {
            while (this.index < this.text.length() && this.text.charAt(this.index) != '"') {
                if (this.text.charAt(this.index) == '\\') {
                    this.index++;
                }
                word.append(this.text.charAt(this.index++));
            }
            this.expect('"');
            return word.toString();
        }
        while (this.index < this.text.length() && ",:]}".indexOf(this.text.charAt(this.index)) < 0) {
            word.append(this.text.charAt(this.index++));
        }
        if (word.toString().trim().isEmpty()) {
            throw new NBTException("Expected a value at " + this.index + ": " + this.text);
        }
        return word.toString().trim();
    }

    private void endElement(char close) throws NBTException {
        if (!this.next(',') && !this.peek(close)) {
            throw new NBTException("Expected ',' or '" + close + "' at " + this.index + ": " + this.text);
        }
    }

    private void expect(char c) throws NBTException {
        if (!this.next(c)) {
            throw new NBTException("Expected '" + c + "' at " + this.index + ": " + this.text);
        }
    }

    private boolean peek(char c) {
        this.skipSpaces();
        return this.index < this.text.length() && this.text.charAt(this.index) == c;
    }

    private boolean next(char c) {
        final boolean found = this.peek(c);
        this.index += found ? 1 : 0;
        return found;
    }

    private void skipSpaces() {
        while (this.index < this.text.length() && Character.isWhitespace(this.text.charAt(this.index))) {
            this.index++;
        }
    }
}
