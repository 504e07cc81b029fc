/*
 * Mod entry point. On construction it loads the config and collects the classes carrying
 * DeserializableCubeEffect; on the client it also adds each addon file as a resource pack.
 * Pre-init registers the packet, hands the collected annotation data to CubeEffectTypeAdapter, and
 * only then calls registry.loadData, so effect adapters exist before parsing. When an API key is
 * set, the client also starts StreamDataUpdater and swaps the first main menu for
 * GuiSpriteGenerator. Static handlers let server players trigger effects from tagged stacks.
 */
package com.lornelia.confluxcubes;

import com.lornelia.confluxcubes.data.CubeEffectTypeAdapter;
import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.lornelia.confluxcubes.data.ResourcePackConfluxCubes;
import com.lornelia.confluxcubes.effects.EffectEntry;
import com.lornelia.confluxcubes.stream.GuiSpriteGenerator;
import com.lornelia.confluxcubes.stream.PacketJWTPayload;
import com.lornelia.confluxcubes.stream.StreamDataUpdater;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.ReflectionHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod.EventBusSubscriber(modid = ConfluxCubesMod.MODID)
@Mod(modid = ConfluxCubesMod.MODID, name = ConfluxCubesMod.NAME, version = "1.0.3", acceptedMinecraftVersions = "[1.12.2]")
public class ConfluxCubesMod {
    
    public static final String MODID = "confluxcubes";
    public static final String NAME = "Conflux Cubes";
    
    public static final Logger LOG = LogManager.getLogger(NAME);
    public static final CreativeTabs TAB = new CreativeTabEffects();
    
    public static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);

    /**
     * Filled in onConstruction and read in onPreInit, so it carries the harvested annotations from
     * one phase to the next.
     */
    private Set<ASMDataTable.ASMData> effectAnnotationData;
    
    /**
     * Static so that the static event handlers and CreativeTabEffects can read effectEntries.
     */
    public static final ConfluxCubeRegistry registry = new ConfluxCubeRegistry();
    
    @Mod.EventHandler
    public void onConstruction(FMLConstructionEvent event) {
        
        // Built only to fill ConfluxCubesConfig's static fields, which isValidStreamer needs
        // later. The path is relative to the working directory.
        new ConfluxCubesConfig(new File("config/confluxcubes/confluxcube.cfg"));
        this.effectAnnotationData = event.getASMHarvestedData().getAll(DeserializableCubeEffect.class.getName());
    }
    
    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        
        // Discriminator 0, handled on the server side.
        NETWORK.registerMessage(PacketJWTPayload.class, PacketJWTPayload.class, 0, Side.SERVER);
        
        // register json serializers
        CubeEffectTypeAdapter.loadAnnotationDeserializers(this.effectAnnotationData);

        // register cube variant
        MinecraftForge.EVENT_BUS.register(registry);
        // Runs after the registry is on the event bus, so the block and item events that follow
        // find the variants loaded.
        registry.loadData();
    }
    
    @SideOnly(Side.CLIENT)
    @Mod.EventHandler
    public void onClientPreInit(FMLPreInitializationEvent event) {

        // register stream data updater
        if(ConfluxCubesConfig.isValidStreamer()) {
            // The key is checked once, at pre-init; a non-empty key is enough to start the
            // updater.
            MinecraftForge.EVENT_BUS.register(new StreamDataUpdater());
        }
    }
    
    /**
     * Static and cleared after first use, so the generator screen replaces the main menu only once
     * per session.
     */
    private static boolean needsImages = true;
    
    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void onGuiOpened(GuiOpenEvent event) {
        
        if(ConfluxCubesConfig.isValidStreamer() && ConfluxCubesMod.needsImages) {
            
            if(event.getGui() instanceof GuiMainMenu) {
                
                // The menu being opened is handed to the generator screen, and the original open
                // is cancelled so only the generator shows.
                Minecraft.func_71410_x().func_147108_a(new GuiSpriteGenerator(event.getGui()));
                
                event.setCanceled(true);
                ConfluxCubesMod.needsImages = false;
            }
        }
    }
    
    @SubscribeEvent
    public static void onItemRightClick(PlayerInteractEvent.RightClickItem event) {
        
        // Acts only for players that pass the first check and are EntityPlayerMP, so the
        // WorldServer and EntityPlayerMP casts below hold.
        if (event.getEntityPlayer().func_184812_l_() && event.getEntityPlayer() instanceof EntityPlayerMP) {
            
            if(event.getItemStack().func_77942_o()) {
                
                final Item type = event.getItemStack().func_77973_b();
                
                if(type == Items.field_151121_aF) {
                    
                    // The key is the one CreativeTabEffects writes on effect stacks. The value is
                    // looked up as a ResourceLocation in the loaded effect entries, and an unknown
                    // id does nothing.
                    final String id = event.getItemStack().func_77978_p().func_74779_i("ConfluxCubeEffect");
                    
                    if(id != null) {
                        
                        final EffectEntry entry = registry.effectEntries.get(new ResourceLocation(id));
                        
                        if(entry != null) {
                            // The target is the event position moved 5 blocks along a direction
                            // taken from the player.
                            entry.applyBlockEffect((WorldServer) event.getWorld(), event.getPos().func_177967_a(event.getEntityPlayer().func_184172_bi(), 5), (EntityPlayerMP) event.getEntityPlayer());
                        }
                    }
                }
                
                else if(type == Items.field_151055_y && event.getItemStack().func_77978_p().func_74764_b("ConfluxCubeDebugEffect")) {
                    
                    // Read again on every use, so edits apply without a restart. If the file is
                    // missing, the player gets a notice, and the FileReader then throws an
                    // IOException that the catch reports, as it reports malformed JSON.
                    final File file = new File("debug_cube_effect.json");
                    
                    if(!file.exists()) {
                        event.getEntityPlayer().func_145747_a(new TextComponentString("No debug file, this will fail to compile. Expected location: " + file.getAbsolutePath()));
                    }
                    
                    try(final FileReader reader = new FileReader(file)) {
                        
                        // Unlike processEffect, this makes no identifier or contents checks and
                        // does not store the entry.
                        final EffectEntry entry = ConfluxCubeRegistry.GSON.fromJson(reader, EffectEntry.class);

                        if(entry != null) {
                            entry.applyBlockEffect((WorldServer) event.getWorld(), event.getPos().func_177967_a(event.getEntityPlayer().func_184172_bi(), 5), (EntityPlayerMP) event.getEntityPlayer());
                        }
                    }
                    
                    catch(IOException | JsonParseException e) {
                        
                        event.getEntityPlayer().func_145747_a(new TextComponentString("Effect failed to compile! See logs for more info."));
                        LOG.catching(e);
                    }
                }
            }
        }
    }
    
    @Mod.EventHandler
    @SideOnly(Side.CLIENT)
    public void onClientConstruction(FMLConstructionEvent event) {
        
        // The path is relative to the working directory.
        final File addonsDir = new File("addons/confluxcubes");
        
        // load resource packs
        final List<IResourcePack> defaultResourcePacks = ReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), "defaultResourcePacks", "field_110449_ao");
        
        if(addonsDir.exists()) {
            for(File file : addonsDir.listFiles()) {
                defaultResourcePacks.add(new ResourcePackConfluxCubes(file));
            }
        }
    }
}
