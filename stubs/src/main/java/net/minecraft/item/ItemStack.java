// Plain stand-in for Minecraft 1.12.2's ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count = 1;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this.item = item;
    }

    /** The block's item; the stand-in finds it among the registered item blocks. */
    public ItemStack(Block block) {
        this(ForgeRegistries.ITEMS.getValue(block.getRegistryName()));
    }

    /** Reads {id, Count, Damage, tag}; an unknown id gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))));
        this.count = nbt.func_74762_e("Count");
        this.damage = nbt.func_74762_e("Damage");
        if (nbt.func_74764_b("tag")) {
            this.tag = nbt.func_74775_l("tag");
        }
    }

    public Item func_77973_b() {
        return this.item;
    }

    public boolean func_190926_b() {
        return this.item == null || this.count <= 0;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_77964_b(int damage) {
        this.damage = damage;
    }

    public boolean func_77942_o() {
        return this.tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return this.tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** getOrCreateSubCompound: the compound under key in the stack's tag, both made when missing. */
    public NBTTagCompound func_190925_c(String key) {
        if (this.tag == null) {
            this.tag = new NBTTagCompound();
        }
        if (!this.tag.func_74764_b(key)) {
            this.tag.func_74782_a(key, new NBTTagCompound());
        }
        return this.tag.func_74775_l(key);
    }

    public ItemStack func_151001_c(String name) {
        this.func_190925_c("display").func_74778_a("Name", name);
        return this;
    }

    public String func_82833_r() {
        final NBTTagCompound display = this.tag == null ? new NBTTagCompound() : this.tag.func_74775_l("display");
        return display.func_74764_b("Name") ? display.func_74779_i("Name") : this.item.func_77653_i(this);
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        // Count and Damage are written as ints, where Minecraft writes a byte and a short, so the
        // text form has no b or s suffix on them.
        nbt.func_74778_a("id", String.valueOf(this.item == null ? "air" : this.item.getRegistryName()));
        nbt.func_74768_a("Count", this.count);
        nbt.func_74768_a("Damage", this.damage);
        if (this.tag != null) {
            nbt.func_74782_a("tag", this.tag);
        }
        return nbt;
    }

    @Override
    public String toString() {
        // Gives the NBT text, unlike Minecraft's count x name @ damage form.
        return this.func_77955_b(new NBTTagCompound()).toString();
    }
}
