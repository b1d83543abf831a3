// Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry): a tag-based event
// bus. register() collects the object's @Subscriber methods (its own and its superclasses');
// post(event, tag) calls, on each method's ThreadMode, every registered method with that tag whose
// parameter type (primitives boxed) is assignable from the event's class.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static volatile EventBus sDefault;

    private final Map<Object, List<SubscriberMethod>> mSubscribers = new LinkedHashMap<>();
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) {
                    sDefault = new EventBus();
                }
            }
        }
        return sDefault;
    }

    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<SubscriberMethod> methods = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1 || method.isBridge()) {
                    continue;
                }
                String key = method.getName() + "(" + method.getParameterTypes()[0].getName() + ")";
                boolean isPrivate = Modifier.isPrivate(method.getModifiers());
                if (!isPrivate && !seen.add(key)) {
                    continue; // overridden in a subclass, already collected there
                }
                method.setAccessible(true);
                methods.add(new SubscriberMethod(method, annotation.tag(), annotation.mode(),
                        box(method.getParameterTypes()[0])));
            }
        }
        synchronized (mSubscribers) {
            mSubscribers.put(subscriber, methods);
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscribers) {
            mSubscribers.remove(subscriber);
        }
    }

    /** Drops every registration (BaseApplication does this when a new Application starts). */
    public void clear() {
        synchronized (mSubscribers) {
            mSubscribers.clear();
        }
    }

    public boolean isRegistered(Object subscriber) {
        synchronized (mSubscribers) {
            return mSubscribers.containsKey(subscriber);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object> targets = new ArrayList<>();
        List<SubscriberMethod> methods = new ArrayList<>();
        synchronized (mSubscribers) {
            for (Map.Entry<Object, List<SubscriberMethod>> entry : mSubscribers.entrySet()) {
                for (SubscriberMethod method : entry.getValue()) {
                    if (method.tag.equals(tag) && method.eventType.isAssignableFrom(event.getClass())) {
                        targets.add(entry.getKey());
                        methods.add(method);
                    }
                }
            }
        }
        for (int i = 0; i < methods.size(); i++) {
            deliver(targets.get(i), methods.get(i), event);
        }
    }

    private void deliver(Object target, SubscriberMethod method, Object event) {
        switch (method.mode) {
            case POST:
                invoke(target, method, event);
                break;
            case ASYNC:
                mAsyncExecutor.execute(() -> invoke(target, method, event));
                break;
            case MAIN:
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    invoke(target, method, event);
                } else {
                    mainHandler().post(() -> {
                        if (isRegistered(target)) { // skip targets unregistered in the meantime
                            invoke(target, method, event);
                        }
                    });
                }
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static void invoke(Object target, SubscriberMethod method, Object event) {
        try {
            method.method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            Log.e("EventBus", "cannot call " + method.method, e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    private static final class SubscriberMethod {
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> eventType;

        SubscriberMethod(Method method, String tag, ThreadMode mode, Class<?> eventType) {
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.eventType = eventType;
        }
    }
}
