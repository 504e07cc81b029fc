/*
 * Runs the configured command through the server's command manager. The sender wraps the server,
 * with the breaking player as its entity and the broken block's corner as its position, so
 * relative coordinates start from the block.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.command.CommandSenderWrapper;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:command")
public class CubeEffectCommand extends CubeEffect {

	@Expose private String command;

	public CubeEffectCommand() {
	}

	@Override
	public void applyBlockEffect(WorldServer world, BlockPos pos, EntityPlayerMP entity) {
		MinecraftServer server = world.func_73046_m();
		ICommandSender sender = CommandSenderWrapper.func_193998_a(server).func_193997_a(entity, new Vec3d(pos)).func_194001_a(server.func_174792_t_());
		server.func_71187_D().func_71556_a(sender, command);
	}
}
