/*
 * Builds one shared Gson that maps registry-backed and other game types to JSON, then loads cube
 * variants and effect entries through a DataLoader into two maps keyed by identifier. After
 * parsing, loadData gives every variant a new block and ItemBlock and adds each effect entry to
 * the effect pool of every variant it names. The Forge event handlers below then register those
 * blocks, items and client item models, so loadData must finish before those registry events fire;
 * the handlers read the block and item that loadData stored on each variant.
 */
package com.lornelia.confluxcubes;

import com.lornelia.confluxcubes.block.BlockConfluxCube;
import com.lornelia.confluxcubes.data.CubeEffectTypeAdapter;
import com.lornelia.confluxcubes.effects.CubeEffect;
import com.lornelia.confluxcubes.effects.EffectEntry;
import com.lornelia.confluxcubes.lib.ColorTypeAdapter;
import com.lornelia.confluxcubes.lib.ItemStackAdapter;
import com.lornelia.confluxcubes.lib.NBTTagCompoundAdapter;
import com.lornelia.confluxcubes.lib.ParticleTypeAdapter;
import com.lornelia.confluxcubes.lib.RegistryEntryAdapter;
import com.lornelia.confluxcubes.lib.ResourceLocationTypeAdapter;
import com.lornelia.confluxcubes.variants.CubeVariant;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.io.BufferedReader;
import java.util.HashMap;
import java.util.Map;

import net.darkhax.dataloader.DataLoader;
import net.darkhax.dataloader.sources.DataProviderAddons;
import net.darkhax.dataloader.sources.DataProviderConfigs;
import net.darkhax.dataloader.sources.DataProviderModsOverridable;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.Style;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ConfluxCubeRegistry {
    
    public static final Gson GSON;
    
    static {

        final GsonBuilder builder = new GsonBuilder();
        
        // Only fields marked with @Expose are read or written; any other field keeps whatever
        // value the object's constructor gave it.
        builder.excludeFieldsWithoutExposeAnnotation();
                
        // ConfluxCubesMod calls CubeEffectTypeAdapter.loadAnnotationDeserializers before loadData,
        // so that set-up is in place before any effect JSON is parsed.
        builder.registerTypeAdapter(CubeEffect.class, new CubeEffectTypeAdapter());
        
        builder.registerTypeAdapter(ItemStack.class, new ItemStackAdapter());
        // Each of these binds a game type to the matching Forge registry through a
        // RegistryEntryAdapter.
        builder.registerTypeAdapter(Block.class, new RegistryEntryAdapter<>(ForgeRegistries.BLOCKS));
        builder.registerTypeAdapter(Item.class, new RegistryEntryAdapter<>(ForgeRegistries.ITEMS));
        builder.registerTypeAdapter(Potion.class, new RegistryEntryAdapter<>(ForgeRegistries.POTIONS));
        builder.registerTypeAdapter(Biome.class, new RegistryEntryAdapter<>(ForgeRegistries.BIOMES));
        builder.registerTypeAdapter(SoundEvent.class, new RegistryEntryAdapter<>(ForgeRegistries.SOUND_EVENTS));
        builder.registerTypeAdapter(PotionType.class, new RegistryEntryAdapter<>(ForgeRegistries.POTION_TYPES));
        builder.registerTypeAdapter(Enchantment.class, new RegistryEntryAdapter<>(ForgeRegistries.ENCHANTMENTS));
        builder.registerTypeAdapter(EntityEntry.class, new RegistryEntryAdapter<>(ForgeRegistries.ENTITIES));
        
        // This is a hierarchy adapter, so subclasses of NBTTagCompound use it too; every other
        // registration here matches only the exact declared type.
        builder.registerTypeHierarchyAdapter(NBTTagCompound.class, new NBTTagCompoundAdapter());
        builder.registerTypeAdapter(ITextComponent.class, new ITextComponent.Serializer());
        builder.registerTypeAdapter(Style.class, new Style.Serializer());
        builder.registerTypeAdapter(Color.class, new ColorTypeAdapter());
        builder.registerTypeAdapter(ResourceLocation.class, new ResourceLocationTypeAdapter());
        builder.registerTypeAdapter(EnumParticleTypes.class, new ParticleTypeAdapter());
        
        // Built once in static init; the debug path in ConfluxCubesMod reuses this same instance,
        // so adapters added here apply there as well.
        GSON = builder.create();
    }
    
    /**
     * Both maps are keyed by identifier, so a later file with an identifier already present
     * replaces the earlier entry. HashMap iteration order is unspecified, so blocks are created in
     * no fixed order.
     */
    public final Map<ResourceLocation, CubeVariant> variants = new HashMap<>();
    public final Map<ResourceLocation, EffectEntry> effectEntries = new HashMap<>();
    
    public void loadData() {
        
        final DataLoader loader = new DataLoader(ConfluxCubesMod.LOG);
        
        // Each named category is routed to its processor, which receives the resource id and a
        // reader for one file.
        loader.addProcessor("variants", this::processVariant);
        loader.addProcessor("effects", this::processEffect);
        
        loader.addDataProvider(new DataProviderModsOverridable("confluxcubes"));
        loader.addDataProvider(new DataProviderConfigs("confluxcubes"));
        loader.addDataProvider(new DataProviderAddons("confluxcubes"));
        
        // The timing covers only parsing by the loader, not the block and item creation further
        // down.
        final long startTime = System.currentTimeMillis();
        loader.loadData();
        final long endTime = System.currentTimeMillis();

        ConfluxCubesMod.LOG.info("Loaded {} cube variants, and {} cube effects. Took {}ms.", this.variants.size(), this.effectEntries.size(), (endTime - startTime));

        // Each variant gets its block and item under the same registry name as the variant id. The
        // block is stored on the variant before the ItemBlock is built around that same instance.
        for(Map.Entry<ResourceLocation, CubeVariant> entry : this.variants.entrySet()) {

            final ResourceLocation id = entry.getKey();
            
            final Block block = new BlockConfluxCube(entry.getValue());
            block.setRegistryName(id);
            // The string is made from the two parts of the id joined with a dot.
            block.func_149663_c(id.func_110624_b() + "." + id.func_110623_a());
            block.func_149647_a(ConfluxCubesMod.TAB);
            
            entry.getValue().setBlock(block);
            
            final Item item = new ItemBlock(block);
            item.setRegistryName(id);
            
            entry.getValue().setItem(item);
            
        }
        
        
        // Linking runs only after every variant is parsed, so an effect can name a variant
        // whatever order the files load in. Names that match no variant, or a variant without an
        // effect pool, are skipped without error. A name listed twice calls addEntry twice.
        for(EffectEntry entry : this.effectEntries.values()) {
            
            for(String variantId : entry.getVariants()) {

                final CubeVariant variant = this.variants.get(new ResourceLocation(variantId));
                
                if(variant != null && variant.getCubeEffects() != null) {
                    variant.getCubeEffects().addEntry(entry, entry.getWeight());
                }
            }
            
        }
    }
    
    /**
     * An empty file parses to null and is skipped. An identifier written in the JSON wins over the
     * file's id. If neither exists, loading aborts with a RuntimeException. A duplicate identifier
     * replaces the variant already stored.
     */
    private void processVariant(ResourceLocation id, BufferedReader fileReader) {
        
        final CubeVariant variant = GSON.fromJson(fileReader, CubeVariant.class);
        
        if(variant != null) {

            if(variant.getIdentifier() == null && id != null) {
                variant.setIdentifier(id);
            }
            
            if(variant.getIdentifier() == null) {
                throw new RuntimeException("Could not find an identifier.");
            }
            
            this.variants.put(variant.getIdentifier(), variant);
        }
    }
    
    /**
     * An empty file parses to null and is skipped. Entries with no effects or no variants are
     * dropped silently. A missing identifier aborts loading.
     */
    private void processEffect(ResourceLocation id, BufferedReader fileReader) {
        

        final EffectEntry entry = GSON.fromJson(fileReader, EffectEntry.class);
        
        if(entry == null) {
            return;
        }
        
        // As for variants, an identifier in the JSON takes precedence over the id of the file.
        if(entry.getIdentifier() == null && id != null) {
            entry.setIdentifier(id);
        }
        
        // The identifier is checked before the contents, so a file with no identifier throws even
        // if its empty arrays would have had it dropped.
        if(entry.getIdentifier() != null) {
            
            if(entry.getEffects() != null && entry.getEffects().length > 0 && entry.getVariants() != null && entry.getVariants().length > 0) {
                this.effectEntries.put(entry.getIdentifier(), entry);
            }
        }
        
        else {
            throw new RuntimeException("Could not find an identifier.");
        }
    }
    
    /**
     * Reached because ConfluxCubesMod registers this instance on the Forge event bus during
     * pre-init; the blocks were made by loadData.
     */
    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
        
        for(CubeVariant variant : this.variants.values()) {
            event.getRegistry().register(variant.getBlock());
        }
    }
    
    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        
        for(CubeVariant variant : this.variants.values()) {
            event.getRegistry().register(variant.getItem());
        }
    }
    
    /**
     * Client only. It binds metadata 0 of each variant's item to the "inventory" model variant
     * named by the variant's id.
     */
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public void registerItemsClient(ModelRegistryEvent event) {
        
        for(Map.Entry<ResourceLocation, CubeVariant> entry : this.variants.entrySet()) {
            ModelLoader.setCustomModelResourceLocation(entry.getValue().getItem(), 0, new ModelResourceLocation(entry.getKey(), "inventory"));
        }
    }
}
