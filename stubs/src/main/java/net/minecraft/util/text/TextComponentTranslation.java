// Plain stand-in for Minecraft 1.12.2's TextComponentTranslation: translated from the loaded lang files.
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

public class TextComponentTranslation extends TextComponentBase {

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150260_c() {
        final Object[] texts = new Object[this.args.length];
        for (int i = 0; i < texts.length; i++) {
            // Component arguments become plain text here, while the game keeps them as styled
            // child components.
            texts[i] = this.args[i] instanceof ITextComponent ? ((ITextComponent) this.args[i]).func_150260_c() : this.args[i];
        }
        return I18n.func_135052_a(this.key, texts);
    }
}
