// Plain stand-in for Forge 1.12.2's SimpleNetworkWrapper: a message to the server is encoded, decoded and handled in this JVM.
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {

    /** Each discriminator's {handler class, message class}. */
    private final Map<Integer, Class<?>[]> messages = new ConcurrentHashMap<>();

    /**
     * Side is ignored, and handlers are made per send, not once here as in Forge.
     */
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        this.messages.put(discriminator, new Class<?>[] { handler, message });
    }

    /** Handled for the integrated server's player, as its connection would. */
    @SuppressWarnings("unchecked")
    public void sendToServer(IMessage message) {
        final ByteBuf buf = Unpooled.buffer();
        for (Map.Entry<Integer, Class<?>[]> entry : this.messages.entrySet()) {
            if (entry.getValue()[1] == message.getClass()) {
                buf.writeByte(entry.getKey());
            }
        }
        message.toBytes(buf);
        try {
            final Class<?>[] types = this.messages.get((int) buf.readByte());
            final IMessage received = (IMessage) types[1].getDeclaredConstructor().newInstance();
            received.fromBytes(buf);
            // Runs at once on this thread and drops any reply, unlike Forge.
            final EntityPlayerMP player = Minecraft.func_71410_x().func_71401_C().func_184103_al().func_181057_v().get(0);
            ((IMessageHandler<IMessage, ?>) types[0].getDeclaredConstructor().newInstance()).onMessage(received, new MessageContext(player.field_71135_a));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
