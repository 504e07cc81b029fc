// Plain stand-in for Forge 1.12.2's ModelLoader: keeps each item's inventory model name.
package net.minecraftforge.client.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    /** The model of each item at metadata 0; the stand-in draws no models. */
    public static final Map<Item, ModelResourceLocation> MODELS = new ConcurrentHashMap<>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        if (meta == 0) {
            MODELS.put(item, model);
        }
    }
}
