// Plain stand-in for Minecraft 1.12.2's TextComponentBase: a component with a style.
package net.minecraft.util.text;

public abstract class TextComponentBase implements ITextComponent {

    Style style;

    @Override
    public Style func_150256_b() {
        if (this.style == null) {
            this.style = new Style();
        }
        return this.style;
    }

    @Override
    public String toString() {
        return this.func_150256_b() + this.func_150260_c();
    }
}
