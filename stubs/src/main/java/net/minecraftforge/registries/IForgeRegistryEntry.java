// Plain stand-in for Forge 1.12.2's IForgeRegistryEntry.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    @SuppressWarnings("unchecked")
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {

        private ResourceLocation registryName;

        public final T setRegistryName(ResourceLocation name) {
            // Renaming is allowed here, whereas Forge throws once a name is set.
            this.registryName = name;
            return (T) this;
        }

        public final T setRegistryName(String name) {
            return this.setRegistryName(new ResourceLocation(name));
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return this.registryName;
        }
    }
}
