// Plain stand-in for Forge 1.12.2's Loader: finds the mods in mods/ and loads them the way Forge does.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLConstructionEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class Loader {

    private static final Loader INSTANCE = new Loader();

    private final List<ModContainer> mods = new ArrayList<>();

    public static Loader instance() {
        return INSTANCE;
    }

    public List<ModContainer> getActiveModList() {
        return Collections.unmodifiableList(this.mods);
    }

    /**
     * Each jar or class folder in modsDir is scanned for annotations; the @Mod classes are built
     * and get construction then pre-init, the @Mod.EventBusSubscriber classes join the event bus,
     * the registry events follow, and then the translations of the mods and the client's default
     * resource packs are loaded. The Minecraft instance must exist first.
     */
    public void loadMods(File modsDir) throws Exception {
        Bootstrap.func_151354_b();
        final File[] sources = modsDir.listFiles();
        final List<URL> urls = new ArrayList<>();
        for (File source : sources == null ? new File[0] : sources) {
            urls.add(source.toURI().toURL());
        }
        final ClassLoader classLoader = new URLClassLoader(urls.toArray(new URL[0]), Loader.class.getClassLoader());
        final ASMDataTable table = new ASMDataTable();
        for (File source : sources == null ? new File[0] : sources) {
            for (String className : classNames(source)) {
                // Classes are loaded so reflection can read their annotations, where Forge builds
                // its ASMDataTable by reading bytecode with ASM, without loading the classes.
                final Class<?> type = Class.forName(className, false, classLoader);
                for (Annotation annotation : type.getDeclaredAnnotations()) {
                    final Map<String, Object> info = new HashMap<>();
                    for (Method member : annotation.annotationType().getDeclaredMethods()) {
                        info.put(member.getName(), member.invoke(annotation));
                    }
                    table.addASMData(annotation.annotationType().getName(), className, info);
                }
                if (type.isAnnotationPresent(Mod.class)) {
                    // Mods stay in file order, while Forge sorts them by their declared
                    // dependencies.
                    this.mods.add(new ModContainer(type.getAnnotation(Mod.class).modid(), source, type.getDeclaredConstructor().newInstance()));
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    // The class is registered whatever sides the annotation names, where Forge
                    // skips subscribers that are not meant for the running side.
                    MinecraftForge.EVENT_BUS.register(type);
                }
            }
        }
        // Only construction and pre-init are sent here; Forge goes on to init, post-init and
        // load-complete.
        for (Object event : new Object[] { new FMLConstructionEvent(table), new FMLPreInitializationEvent() }) {
            for (ModContainer mod : this.mods) {
                for (Method method : mod.mod.getClass().getMethods()) {
                    if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                        method.invoke(mod.mod, event);
                    }
                }
            }
        }
        // Only blocks and items get registry events here, while Forge fires one for each of its
        // registries.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        for (ModContainer mod : this.mods) {
            // Only en_us is read, where Minecraft loads the language the player has chosen.
            for (URL lang : Collections.list(classLoader.getResources("assets/" + mod.getModId() + "/lang/en_us.lang"))) {
                try (InputStream in = lang.openStream()) {
                    I18n.loadTranslations(in);
                }
            }
        }
        final List<IResourcePack> packs = ReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), "defaultResourcePacks");
        for (IResourcePack pack : packs) {
            for (String domain : pack.getResourceDomains()) {
                final ResourceLocation lang = new ResourceLocation(domain, "lang/en_us.lang");
                if (pack.resourceExists(lang)) {
                    try (InputStream in = pack.getInputStream(lang)) {
                        I18n.loadTranslations(in);
                    }
                }
            }
        }
    }

    private static List<String> classNames(File source) throws Exception {
        final List<String> files;
        if (source.isDirectory()) {
            try (Stream<Path> walk = Files.walk(source.toPath())) {
                files = walk.map(path -> source.toPath().relativize(path).toString()).collect(Collectors.toList());
            }
        } else {
            try (ZipFile zip = new ZipFile(source)) {
                files = zip.stream().map(entry -> entry.getName()).collect(Collectors.toList());
            }
        }
        return files.stream().filter(name -> name.endsWith(".class")).map(name -> name.substring(0, name.length() - 6).replace(File.separatorChar, '.').replace('/', '.')).collect(Collectors.toList());
    }
}
