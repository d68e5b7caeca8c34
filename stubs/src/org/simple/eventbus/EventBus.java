// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves: post(event, tag)
// calls, on the main thread, every @Subscriber(tag) method of the registered objects whose one
// parameter takes the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class EventBus {

    private static final String TAG = "EventBus";
    private static final EventBus DEFAULT = new EventBus();

    /** Registered objects in registration order, held weakly as AndroidEventBus does. */
    private final List<WeakReference<Object>> subscribers = new ArrayList<>();
    /** @Subscriber methods per class, its superclasses' included. */
    private final Map<Class<?>, List<Method>> methodCache = new HashMap<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice has no further effect. */
    public synchronized void register(Object subscriber) {
        if (subscriber == null || indexOf(subscriber) >= 0) {
            return;
        }
        subscribers.add(new WeakReference<>(subscriber));
    }

    public synchronized void unregister(Object subscriber) {
        int index = indexOf(subscriber);
        if (index >= 0) {
            subscribers.remove(index);
        }
    }

    private boolean isRegistered(Object subscriber) {
        synchronized (this) {
            return indexOf(subscriber) >= 0;
        }
    }

    /** Also drops objects that were collected. */
    private int indexOf(Object subscriber) {
        Iterator<WeakReference<Object>> it = subscribers.iterator();
        int index = 0;
        int found = -1;
        while (it.hasNext()) {
            Object registered = it.next().get();
            if (registered == null) {
                it.remove();
                continue;
            }
            if (registered == subscriber && found < 0) {
                found = index;
            }
            index++;
        }
        return found;
    }

    /**
     * Delivers the event to the methods tagged with tag whose parameter type takes it (a
     * primitive parameter takes its boxed type). From the main thread this delivers before it
     * returns; from another thread it is posted to the main thread. A null event is dropped.
     */
    public void post(final Object event, final String tag) {
        if (event == null) {
            Log.e(TAG, "The event object is null");
            return;
        }
        // Every matching method runs on the main thread, before post returns when called there.
        // AndroidEventBus chooses the thread from each method's mode instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event, tag);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event, tag);
                }
            });
        }
    }

    private void dispatch(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<Object> ref : subscribers) {
                Object subscriber = ref.get();
                if (subscriber != null) {
                    targets.add(subscriber);
                }
            }
        }
        for (Object subscriber : targets) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                if (!method.getAnnotation(Subscriber.class).tag().equals(tag)
                        || !boxed(method.getParameterTypes()[0]).isInstance(event)) {
                    continue;
                }
                // An earlier handler may have unregistered this object (e.g. by finishing it).
                if (!isRegistered(subscriber)) {
                    break;
                }
                try {
                    method.invoke(subscriber, event);
                } catch (InvocationTargetException e) {
                    Log.e(TAG, "@Subscriber " + method + " threw", e.getCause());
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "cannot call @Subscriber " + method, e);
                }
            }
        }
    }

    private synchronized List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = methodCache.get(type);
        if (methods != null) {
            return methods;
        }
        methods = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c.getName()); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getAnnotation(Subscriber.class) == null || method.getParameterTypes().length != 1
                        || Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                // An override found in a subclass stands for the superclass method it replaces.
                String signature = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                if (!Modifier.isPrivate(method.getModifiers())) {
                    if (seen.contains(signature)) {
                        continue;
                    }
                    seen.add(signature);
                }
                method.setAccessible(true);
                methods.add(method);
            }
        }
        methods = Collections.unmodifiableList(methods);
        methodCache.put(type, methods);
        return methods;
    }

    private static boolean isFrameworkClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return type;
    }
}
