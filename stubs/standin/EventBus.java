// Stand-in host's event bus: annotated and lambda listeners, run by priority; a cancelled event stops the rest.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus
{
	private static class Listener
	{
		final Class<?> type;
		final Class<?> generic;
		final EventPriority priority;
		final Consumer<Event> call;

		Listener(Class<?> type, Class<?> generic, EventPriority priority, Consumer<Event> call)
		{
			this.type = type;
			this.generic = generic;
			this.priority = priority;
			this.call = call;
		}
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target)
	{
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		for (Method method : clazz.getMethods())
		{
			SubscribeEvent sub = method.getAnnotation(SubscribeEvent.class);
			if (sub == null || Modifier.isStatic(method.getModifiers()) != isClass)
				continue;
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0]))
				throw new IllegalArgumentException("Bad @SubscribeEvent method " + method);
			Class<?> generic = null;
			Type param = method.getGenericParameterTypes()[0];
			if (param instanceof ParameterizedType)
			{
				Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
				generic = TypeResolver.resolveRawClass(arg, clazz);
			}
			Object instance = isClass ? null : target;
			add(method.getParameterTypes()[0], generic, sub.priority(), event ->
			{
				try
				{
					method.invoke(instance, event);
				}
				catch (InvocationTargetException e)
				{
					if (e.getCause() instanceof Error)
						throw (Error) e.getCause();
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			});
		}
	}

	@Override
	public <T extends Event> void addListener(Consumer<T> listener)
	{
		addListener(EventPriority.NORMAL, listener);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener)
	{
		Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, listener.getClass());
		if (type == TypeResolver.Unknown.class)
			throw new IllegalArgumentException("Cannot tell the event type of " + listener);
		add(type, null, priority, (Consumer<Event>) listener);
	}

	private void add(Class<?> type, Class<?> generic, EventPriority priority, Consumer<Event> call)
	{
		Listener listener = new Listener(type, generic, priority, call);
		int index = 0;
		while (index < this.listeners.size() && this.listeners.get(index).priority.ordinal() <= priority.ordinal())
			index++;
		this.listeners.add(index, listener);
	}

	public void clear()
	{
		this.listeners.clear();
	}

	@Override
	public boolean post(Event event)
	{
		Class<?> generic = event instanceof RegistryEvent.Register ? ((RegistryEvent.Register<?>) event).getGenericType() : null;
		for (Listener listener : new ArrayList<>(this.listeners))
		{
			// The receiveCanceled flag of @SubscribeEvent is never read, so no listener sees an
			// event once it is cancelled, unlike Forge, whose bus still hands cancelled events to
			// listeners that set that flag.
			if (event.isCanceled())
				break;
			if (listener.type.isInstance(event) && (listener.generic == null || generic == null || listener.generic == generic))
				listener.call.accept(event);
		}
		return event.isCanceled();
	}
}
