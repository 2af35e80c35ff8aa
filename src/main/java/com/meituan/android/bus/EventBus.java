package com.meituan.android.bus;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.bus.annotation.Subscribe;
import com.meituan.android.bus.annotation.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide event bus. Registered objects receive posted events in their public one-argument
 * methods annotated with {@link Subscribe} whose parameter type accepts the event, on the thread
 * the annotation's ThreadMode names.
 */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private EventBus() {
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        for (final Object subscriber : subscribers) {
            for (final Method method : subscriberMethods(subscriber.getClass(), event.getClass())) {
                ThreadMode mode = method.getAnnotation(Subscribe.class).threadMode();
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        invoke(subscriber, method, event);
                    }
                };
                boolean onMain = Looper.myLooper() == Looper.getMainLooper();
                if (mode == ThreadMode.MAIN && !onMain) {
                    mainHandler.post(call);
                } else if ((mode == ThreadMode.BACKGROUND && onMain) || mode == ThreadMode.ASYNC) {
                    executor.execute(call);
                } else {
                    call.run();
                }
            }
        }
    }

    private static List<Method> subscriberMethods(Class<?> type, Class<?> eventType) {
        List<Method> result = new ArrayList<>();
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            if (params.length == 1 && method.isAnnotationPresent(Subscribe.class)
                    && params[0].isAssignableFrom(eventType)) {
                result.add(method);
            }
        }
        return result;
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RxBusException("cannot call " + method, e);
        } catch (InvocationTargetException e) {
            throw new RxBusException("subscriber " + method + " failed", e.getCause());
        }
    }
}
