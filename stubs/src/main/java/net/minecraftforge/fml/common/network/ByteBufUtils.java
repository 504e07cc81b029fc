// Plain stand-in for Forge 1.12.2's ByteBufUtils: a string as its UTF-8 byte count, then the bytes.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {

    public static String readUTF8String(ByteBuf buf) {
        final byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeUTF8String(ByteBuf buf, String text) {
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        buf.writeInt(bytes.length);
        buf.writeBytes(bytes);
    }
}
