// Plain stand-in for Forge 1.12.2's EntityEntry: an entity type by its registry name.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {

    public Entity newInstance(World world) {
        return new Entity(world, this.getRegistryName().toString());
    }
}
