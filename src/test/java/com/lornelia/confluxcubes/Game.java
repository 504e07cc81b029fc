package com.lornelia.confluxcubes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.TeeOutputStream;

/**
 * The game folder of a test class: the working directory (target/game), with the built mod in
 * mods/ as a class folder, and what the game prints kept for the test to read.
 */
public class Game {

    private static final ByteArrayOutputStream PRINTED = new ByteArrayOutputStream();

    /** Clears what an earlier test class left, copies the mod in, and keeps what is printed from now on. */
    public static void prepare() throws IOException {
        for (String name : new String[] { "mods", "config", "addons", "world", "debug_cube_effect.json" }) {
            FileUtils.deleteQuietly(new File(name));
        }
        FileUtils.copyDirectory(new File("../classes"), new File("mods/confluxcubes"));
        System.setOut(new PrintStream(new TeeOutputStream(new FileOutputStream(FileDescriptor.out), PRINTED), true));
    }

    public static void write(String path, String text) throws IOException {
        FileUtils.writeStringToFile(new File(path), text, StandardCharsets.UTF_8);
    }

    /** A cube variant confluxcubes:name, with one effect entry of weight 1 holding the effects; ' stands for ". */
    public static void cube(String name, String... effects) throws IOException {
        write("config/confluxcubes/variants/" + name + ".json", "{}");
        write("config/confluxcubes/effects/" + name + ".json", ("{'variants': ['confluxcubes:" + name + "'], 'weight': 1, 'effects': [" + String.join(", ", effects) + "]}").replace('\'', '"'));
    }

    public static void zip(String path, String entry, String text) throws IOException {
        new File(path).getParentFile().mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
            zip.putNextEntry(new ZipEntry(entry));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Waits up to 30 seconds for the part to be printed; returns what was printed since the last reset. */
    public static String waitFor(String part) throws InterruptedException {
        for (int tries = 0; tries < 300 && !PRINTED.toString().contains(part); tries++) {
            Thread.sleep(100);
        }
        return PRINTED.toString();
    }

    /** What was printed since the last call. */
    public static synchronized String printed() {
        final String text = PRINTED.toString();
        PRINTED.reset();
        return text;
    }
}
