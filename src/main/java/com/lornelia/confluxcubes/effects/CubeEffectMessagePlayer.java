/*
 * Sends a configured chat message to the breaking player, or to every player on the server's
 * player list when everyone is set. A missing message makes the effect do nothing.
 */
package com.lornelia.confluxcubes.effects;

import com.lornelia.confluxcubes.data.DeserializableCubeEffect;
import com.google.gson.annotations.Expose;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;

@DeserializableCubeEffect(key = "confluxcubes:message_player")
public class CubeEffectMessagePlayer extends CubeEffect {

	@Expose private ITextComponent message;
	@Expose private boolean everyone = false;
	
	@Override
	public void applyBlockEffect(WorldServer world, BlockPos blockPos, EntityPlayerMP entity) {
		if (message == null) {
			return;
		}
		
		if (everyone) {
			// The same message object goes to each player in turn.
			for (EntityPlayerMP target : entity.field_71133_b.func_184103_al().func_181057_v()) {
				target.func_145747_a(message);
			}
		} else {
			entity.func_145747_a(message);
		}
	}
	
	private void setMessage(ITextComponent message) {
		this.message = message;
	}
	
	private void setEveryone(boolean everyone) {
		this.everyone = everyone;
	}
}
