// Plain stand-in for Forge 1.12.2's ReflectionHelper.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {

    /** The value of the first of the named fields that the class declares. */
    @SuppressWarnings("unchecked")
    public static <T, E> T getPrivateValue(Class<? super E> type, E instance, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                final Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(instance);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new RuntimeException("No field " + String.join(" or ", fieldNames) + " in " + type.getName());
    }
}
