// Plain stand-in for Minecraft 1.12.2's AnvilChunkLoader: builds an entity from its NBT.
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class AnvilChunkLoader {

    /** readWorldEntityPos: the entity named by "id", read from nbt, placed, and spawned when asked; null for an unknown id. */
    public static Entity func_186054_a(NBTTagCompound nbt, World world, double x, double y, double z, boolean spawn) {
        final EntityEntry entry = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(nbt.func_74779_i("id")));
        if (entry == null) {
            return null;
        }
        final Entity entity = entry.newInstance(world);
        entity.func_70020_e(nbt);
        entity.func_70107_b(x, y, z);
        if (spawn) {
            world.func_72838_d(entity);
        }
        return entity;
    }
}
