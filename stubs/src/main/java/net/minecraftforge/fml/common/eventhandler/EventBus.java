// Plain stand-in for Forge 1.12.2's EventBus: @SubscribeEvent methods get the events of their parameter type.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    /** Each listener as {target, method}; the target is null for a static method. */
    private final List<Object[]> listeners = new CopyOnWriteArrayList<>();

    /** An instance registers its instance methods; a Class its static ones. */
    public void register(Object target) {
        final boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                this.listeners.add(new Object[] { isClass ? null : target, method });
            }
        }
    }

    /** Returns whether a listener canceled the event. A generic event goes only to listeners of its own type argument. */
    public boolean post(Event event) {
        for (Object[] listener : this.listeners) {
            final Method method = (Method) listener[1];
            final Type type = method.getGenericParameterTypes()[0];
            if (!method.getParameterTypes()[0].isInstance(event) || event instanceof GenericEvent && type instanceof ParameterizedType && ((ParameterizedType) type).getActualTypeArguments()[0] != ((GenericEvent<?>) event).getGenericType()) {
                continue;
            }
            try {
                method.invoke(listener[0], event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return event.isCanceled();
    }
}
