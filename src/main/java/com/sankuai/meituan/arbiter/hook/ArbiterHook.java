package com.sankuai.meituan.arbiter.hook;

import android.app.ActivityThread;
import android.app.Instrumentation;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Puts an MTInstrumentation chain in front of the process's Instrumentation. After
 * injectInstrumentationHook, every activity start and lifecycle call the platform makes goes
 * through the instrumentations added with addMTInstrumentation (the last added first) and then
 * through the original. Errors that the links report go to the listener set with
 * setOnErrorListener.
 */
public class ArbiterHook {

    public static final String TAG = "ArbiterHook";

    public interface OnErrorListener {
        void onError(Context context, String packageName, Throwable throwable, Bundle bundle);
    }

    private static volatile boolean debug;
    private static volatile OnErrorListener onErrorListener;
    private static volatile MTInstrumentation hook;
    private static volatile Instrumentation origin;
    private static Context appContext;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static Instrumentation getOrigin() {
        return origin;
    }

    public static boolean isReady() {
        return hook != null;
    }

    /**
     * Replaces ActivityThread's Instrumentation with the chain head. The head and every link get
     * the original's state, so the platform calls that end the chain run as the original would.
     * A second call does nothing.
     */
    public static synchronized void injectInstrumentationHook(Context context) {
        if (hook != null) {
            return;
        }
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        try {
            ActivityThread thread = ActivityThread.currentActivityThread();
            Field field = ActivityThread.class.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            Instrumentation current = (Instrumentation) field.get(thread);
            MTInstrumentation head = new MTInstrumentation();
            copyState(current, head);
            // A plain last link, so every added link has a next one to hand its calls to.
            MTInstrumentation tail = new MTInstrumentation();
            copyState(current, tail);
            head.setNext(tail);
            field.set(thread, head);
            origin = current;
            hook = head;
        } catch (Throwable e) {
            reportError(new RuntimeException("injectInstrumentationHook failed", e));
        }
    }

    /**
     * Adds a link right behind the head, so the link added last sees calls first.
     */
    public static synchronized void addMTInstrumentation(MTInstrumentation instrumentation) {
        if (instrumentation == null || hook == null) {
            if (debug) {
                Log.d(TAG, "addMTInstrumentation skipped, hook ready: " + (hook != null));
            }
            return;
        }
        copyState(origin, instrumentation);
        instrumentation.setNext(hook.getNext());
        hook.setNext(instrumentation);
    }

    public static void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public static void reportError(Throwable throwable) {
        reportError(throwable == null ? null : throwable.getClass().getSimpleName(), throwable, null);
    }

    public static void reportError(String key, Throwable throwable) {
        reportError(key, throwable, null);
    }

    public static void reportError(String key, Throwable throwable, Bundle bundle) {
        if (debug) {
            Log.e(TAG, "reportError: " + key, throwable);
        }
        OnErrorListener listener = onErrorListener;
        if (listener != null) {
            listener.onError(appContext, key, throwable, bundle);
        }
    }

    private static void copyState(Instrumentation from, Instrumentation to) {
        if (from == null || to == null) {
            return;
        }
        for (Field field : Instrumentation.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.set(to, field.get(from));
            } catch (Throwable ignored) {
                // A field that cannot be copied keeps its own value.
            }
        }
    }
}
