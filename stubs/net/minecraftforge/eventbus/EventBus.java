// Stand-in for Forge net.minecraftforge.eventbus.EventBus: delivers posted events to listeners by parameter type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private record Listener(Object owner, Class<?> type, Type generic, Consumer<Event> call) {
	}

	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	/** A Class registers its static listeners, any other object its instance ones. */
	@Override
	public void register(Object target) {
		Class<?> c = target instanceof Class<?> t ? t : target.getClass();
		for (Method m : c.getMethods()) {
			if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != (target instanceof Class)) continue;
			m.setAccessible(true);
			Type p = m.getGenericParameterTypes()[0], generic = null;
			if (p instanceof ParameterizedType pt) {
				generic = pt.getActualTypeArguments()[0];
				if (generic instanceof ParameterizedType g) generic = g.getRawType();
			}
			listeners.add(new Listener(target, m.getParameterTypes()[0], generic, e -> invoke(m, target, e)));
		}
	}

	/** The consumer's event type is erased, so an event it cannot take is skipped when the cast fails at the call. */
	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		listeners.add(new Listener(consumer, Event.class, null, e -> {
			try {
				((Consumer<Event>) consumer).accept(e);
			} catch (ClassCastException x) {
				String at = x.getStackTrace()[0].getClassName();
				if (!at.equals(EventBus.class.getName()) && !at.equals(consumer.getClass().getName())) throw x;
			}
		}));
	}

	@Override
	public boolean post(Event event) {
		for (Listener l : listeners) {
			if (event.isCanceled()) break;
			if (l.type.isInstance(event) && (!(event instanceof GenericEvent<?> g) || !(l.generic instanceof Class) || l.generic == g.getGenericType())) l.call.accept(event);
		}
		return event.isCanceled();
	}

	/** Host helper: whether an object of this type (or this class itself) has listeners here. */
	public boolean isRegistered(Class<?> type) {
		return listeners.stream().anyMatch(l -> l.owner == type || type.isInstance(l.owner));
	}

	private static void invoke(Method m, Object target, Event e) {
		try {
			m.invoke(target instanceof Class ? null : target, e);
		} catch (InvocationTargetException x) {
			if (x.getCause() instanceof RuntimeException r) throw r;
			if (x.getCause() instanceof Error r) throw r;
			throw new RuntimeException(x.getCause());
		} catch (IllegalAccessException x) {
			throw new IllegalStateException(x);
		}
	}
}
