/*
 * Routes logging events from React code to at most one listener per kind: application start and
 * end, native module calls, and instance calls. Each setter stores its listener in a static field,
 * and each notify method forwards its arguments unchanged when that field is set and does nothing
 * otherwise, so events sent before registration are lost.
 */
package com.facebook.react.log;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.paladin.Paladin;

/**
 * 日志回调的静态中转类，将调用转发给已设置的监听器
 */
public final class ReactLogHub {

    /**
     * Starts null; the setters ignore null, so once set a listener can be replaced but never
     * cleared.
     */
    private static ApplicationListener applicationListener = null;
    private static ModuleListener moduleListener = null;
    private static InstanceListener instanceListener = null;

    static {
        Paladin.record(2314258754369056365L);
    }

    /**
     * A later non-null call replaces the earlier listener.
     */
    public static void setApplicationListener(ApplicationListener listener) {
        if (listener != null) {
            applicationListener = listener;
        }
    }

    public static void setModuleListener(ModuleListener listener) {
        if (listener != null) {
            moduleListener = listener;
        }
    }

    public static void setInstanceListener(InstanceListener listener) {
        if (listener != null) {
            instanceListener = listener;
        }
    }

    public static void notifyStart(ReactApplicationContext reactApplicationContext,
                                   String code, final int from) {
        // Copied to a local so the null check and the call use the same listener even if a setter
        // runs in between.
        ApplicationListener listener = applicationListener;
        if (listener != null) {
            listener.onStart(reactApplicationContext, code, from);
        }
    }

    public static void notifyEnd(ReactApplicationContext reactApplicationContext,
                                 String code, final int from) {
        ApplicationListener listener = applicationListener;
        if (listener != null) {
            listener.onEnd(reactApplicationContext, code, from);
        }
    }

    public static void notifyModuleCall(BaseJavaModule module, String method, Object[] args) {
        // Read once into a local as in notifyStart; the args array is passed on as is, not copied.
        ModuleListener listener = moduleListener;
        if (listener != null) {
            listener.onModuleCall(module, method, args);
        }
    }

    public static void notifyInstanceCall(CatalystInstance instance, String method, String jsModuleName, Object[] args) {
        InstanceListener listener = instanceListener;
        if (listener != null) {
            listener.onInstanceCall(instance, method, jsModuleName, args);
        }
    }

    /**
     * Both methods get the same context, code and from values as the matching notify call.
     */
    public interface ApplicationListener {
        void onStart(ReactApplicationContext reactApplicationContext, String code, final int from);

        void onEnd(ReactApplicationContext reactApplicationContext, String code, final int from);
    }

    public interface ModuleListener {
        void onModuleCall(BaseJavaModule module, String method, Object[] args);
    }

    public interface InstanceListener {
        void onInstanceCall(CatalystInstance instance, String method, String jsModuleName,
                            Object[] args);
    }

}
