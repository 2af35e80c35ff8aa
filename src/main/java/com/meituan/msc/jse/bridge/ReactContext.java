package com.meituan.msc.jse.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meituan.msc.blink.BlinkNodeManager;
import com.meituan.msc.uimanager.UIImplementation;
import com.meituan.msc.uimanager.UIManagerModule;

import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * The Context that MSC native views run in. Besides the Android context it carries the runtime of
 * the page (its {@link IRuntimeDelegate}), the UI manager parts that own the shadow tree, and the
 * three queues the work runs on: the UI (main) thread, the native modules (shadow) thread and the
 * JS thread.
 */
public class ReactContext extends ContextWrapper {

    private static final Object QUEUE_LOCK = new Object();
    private static HandlerThread nativeModulesThread;
    private static HandlerThread jsThread;

    protected IRuntimeDelegate runtimeDelegate;
    protected UIImplementation uiImplementation;
    protected UIManagerModule uiManagerModule;
    protected BlinkNodeManager blinkNodeManager;

    private final CopyOnWriteArraySet<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArraySet<>();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final Handler nativeModulesHandler;
    private final Handler jsHandler;

    public ReactContext(Context base) {
        super(base);
        nativeModulesHandler = new Handler(getNativeModulesLooper());
        jsHandler = new Handler(getJSLooper());
    }

    public IRuntimeDelegate getRuntimeDelegate() {
        return runtimeDelegate;
    }

    public UIImplementation getUIImplementation() {
        return uiImplementation;
    }

    public UIManagerModule getUIManagerModule() {
        return uiManagerModule;
    }

    public BlinkNodeManager getBlinkNodeManager() {
        return blinkNodeManager;
    }

    /**
     * The JS module of the page's main-thread JS instance, or null while the page has no runtime
     * or no instance.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        JSInstance instance = runtimeDelegate == null ? null : runtimeDelegate.getMainThreadJSInstance();
        return instance == null ? null : instance.getJSModule(jsInterface);
    }

    /**
     * The Activity this context belongs to: the first Activity found when unwrapping the base
     * contexts, or null.
     */
    public Activity getCurrentActivity() {
        Context context = getBaseContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleEventListeners.remove(listener);
    }

    public Looper getNativeModulesLooper() {
        synchronized (QUEUE_LOCK) {
            if (nativeModulesThread == null) {
                nativeModulesThread = new HandlerThread("msc_native_modules");
                nativeModulesThread.start();
            }
            return nativeModulesThread.getLooper();
        }
    }

    public Looper getJSLooper() {
        synchronized (QUEUE_LOCK) {
            if (jsThread == null) {
                jsThread = new HandlerThread("msc_js");
                jsThread.start();
            }
            return jsThread.getLooper();
        }
    }

    public boolean isOnUiQueueThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean isOnNativeModulesQueueThread() {
        return Looper.myLooper() == getNativeModulesLooper();
    }

    public void runOnUiQueueThread(Runnable runnable) {
        if (isOnUiQueueThread()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public void runOnNativeModulesQueueThread(Runnable runnable) {
        if (isOnNativeModulesQueueThread()) {
            runnable.run();
        } else {
            nativeModulesHandler.post(runnable);
        }
    }

    public void runOnJSQueueThread(Runnable runnable) {
        if (Looper.myLooper() == getJSLooper()) {
            runnable.run();
        } else {
            jsHandler.post(runnable);
        }
    }

    public <T> Future<T> callOnUIsQueueThread(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        runOnUiQueueThread(task);
        return task;
    }

    public <T> Future<T> callOnNativeModulesQueueThread(Callable<T> callable) {
        FutureTask<T> task = new FutureTask<>(callable);
        runOnNativeModulesQueueThread(task);
        return task;
    }
}
