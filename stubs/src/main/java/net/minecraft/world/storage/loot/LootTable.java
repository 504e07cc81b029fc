// Plain stand-in for Minecraft 1.12.2's LootTable: pools with rolls and weighted item entries.
package net.minecraft.world.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class LootTable {

    public static final LootTable field_186464_a = new LootTable(new JsonObject());

    private final JsonObject json;

    public LootTable(JsonObject json) {
        this.json = json;
    }

    /** Each pool rolls its count ("rolls": n or {"min", "max"}), each roll drawing one entry by weight. */
    public List<ItemStack> func_186462_a(Random rand, LootContext context) {
        final List<ItemStack> loot = new ArrayList<>();
        for (JsonElement element : this.json.has("pools") ? this.json.getAsJsonArray("pools") : new JsonArray()) {
            final JsonObject pool = element.getAsJsonObject();
            final JsonElement rolls = pool.get("rolls");
            final int min = rolls.isJsonObject() ? (int) rolls.getAsJsonObject().get("min").getAsFloat() : rolls.getAsInt();
            final int max = rolls.isJsonObject() ? (int) rolls.getAsJsonObject().get("max").getAsFloat() : min;
            final JsonArray entries = pool.getAsJsonArray("entries");
            int total = 0;
            for (JsonElement entry : entries) {
                total += weight(entry);
            }
            for (int roll = min + rand.nextInt(max - min + 1); roll > 0 && total > 0; roll--) {
                int selected = rand.nextInt(total);
                for (JsonElement entry : entries) {
                    selected -= weight(entry);
                    if (selected < 0) {
                        // Only "item" entries give loot, one item each; Minecraft also applies
                        // entry functions and conditions, nested tables and bonus rolls, all
                        // ignored here.
                        final Item item = "item".equals(entry.getAsJsonObject().get("type").getAsString()) ? ForgeRegistries.ITEMS.getValue(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString())) : null;
                        if (item != null) {
                            loot.add(new ItemStack(item));
                        }
                        break;
                    }
                }
            }
        }
        return loot;
    }

    private static int weight(JsonElement entry) {
        return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1;
    }
}
