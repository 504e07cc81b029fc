/*
 * Network message that carries one token string to the server, where handling starts a cube
 * request, on a new thread, for the player taken from the context's server handler.
 */
package com.lornelia.confluxcubes.stream;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class PacketJWTPayload implements IMessage, IMessageHandler<PacketJWTPayload, IMessage> {

    private String jwtToken;

    public PacketJWTPayload () { /*Required by the network system to create instances.*/ }

    public PacketJWTPayload(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    @Override
    public IMessage onMessage(PacketJWTPayload message, MessageContext ctx) {
        final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        // Runs the request on a new thread using the received message's token, not this handler's
        // own field; returning null sends no reply.
        new Thread(() -> StreamDataHelper.requestCubes(message.jwtToken, player)).start();

        return null;
    }


    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads the UTF-8 string that toBytes writes, so both must keep the same single-field
        // format.
        jwtToken = ByteBufUtils.readUTF8String(buf);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, jwtToken);

    }
}
