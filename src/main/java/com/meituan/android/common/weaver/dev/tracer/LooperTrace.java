/*
 * Times each message that the main thread's Looper dispatches on Android 10 and later, by
 * installing a dynamic proxy as the hidden Looper observer through reflection. The start callback
 * opens an "ffp.looper" section on the current tracer and returns a MsgObj token holding that
 * tracer and the start times. The end callback receives that token as its first argument and
 * closes the section with a tag describing the message. message2Str builds that tag, using
 * RxAndroidActionParser to name the action wrapped by rx scheduler runnables. register() is called
 * on the getInstance singleton and only acts on its first call.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.tracer.ITracer;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import rx.functions.Action0;

public class LooperTrace {
    public static volatile LooperTrace sTrace;

    /**
     * Set before the version check, so on devices below Android 10 later calls also return at once
     * without hooking.
     */
    public boolean mRegistered;

    static {
        Paladin.record(7222624303929401203L);
    }

    public static LooperTrace getInstance() {
        if (sTrace == null) {
            synchronized (LooperTrace.class) {
                if (sTrace == null) {
                    sTrace = new LooperTrace();
                }
            }
        }
        return sTrace;
    }

    public synchronized void register() {
        if (mRegistered) {
            return;
        }
        mRegistered = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // 低于android 10不管
            return;
        }
        ReflectHide.register();
        ChoreographerTrace.register(); // Looper层捕捉消息和FrameCallback的执行情况
        try {
            registerInner();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("PrivateApi")
    private void registerInner() throws Throwable {
        Class looperObsClazz = Class.forName("android.os.Looper$Observer");
        Object obs = Proxy.newProxyInstance(
                getClass().getClassLoader(),
                new Class[]{looperObsClazz},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Observer callbacks can arrive on any Looper thread. Only the main thread
                        // is traced, and returning null here gives the matching end callback a
                        // null token, so it closes nothing.
                        if (!Looper.getMainLooper().isCurrentThread()) {
                            return null;
                        }
                        ITracer tracer = Weaver.sTracer;
                        if (tracer == null) {
                            return null;
                        }
                        // Every other method name is handled as an end callback, with the token
                        // first and the Message second. A null tracer at start also yields a null
                        // token, which keeps begin and end balanced.
                        if ("messageDispatchStarting".equals(method.getName())) {
                            tracer.beginSection("ffp.looper");
                            ChoreographerTrace.checkCallback();
                            return new MsgObj(tracer);
                        }
                        MsgObj obj = (MsgObj) args[0];
                        if (obj != null) {
                            Message msg = (Message) args[1];
                            Map<String, Object> tag = new HashMap<>();
                            tag.put("ffp.msg", message2Str(msg, obj));
                            // Ends on the tracer captured at start rather than the current
                            // Weaver.sTracer, so if the tracer is swapped mid-message, the section
                            // that was opened still gets closed.
                            obj.tracer.endSection(tag);
                        }
                        return null;
                    }
                });
        // setObserver is static, hence the null receiver. If any reflective step throws,
        // register() catches it and no observer is set.
        Method method = Looper.class.getDeclaredMethod("setObserver", looperObsClazz);
        method.invoke(null, obs);
        Log.e("LDK", "hook success");
    }

    private String message2Str(@NonNull Message message, MsgObj obj) {
        try {
            StringBuilder builder = new StringBuilder();
            long end = SystemClock.elapsedRealtime();
            // Example: 250 ms of wall time with 50 ms of thread CPU time gives running ratio=0.2,
            // meaning the thread was on the CPU for a fifth of the message.
            if (end - obj.start > 100) { // 执行时长超过100ms的
                builder.append("running ratio=")
                .append(1.0 * (SystemClock.currentThreadTimeMillis() - obj.cputStart) / (end - obj.start))
                .append(",");
            } // 会耗时的一般都是这两种形式
            Runnable callback = message.getCallback();
            if (callback != null) {
                builder.append("callback=").append(RxAndroidActionParser.callbackName(callback));
            } else {
                builder.append("handler=").append(message.getTarget().getClass().getName());
            }
            return builder.toString();
        } catch (Throwable e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    /**
     * Token from the start callback, holding the wall-clock start from elapsedRealtime and the
     * thread CPU start from currentThreadTimeMillis, both in milliseconds; message2Str subtracts
     * both at the end.
     */
    private static class MsgObj{
        public long start;
        public long cputStart;
        public ITracer tracer;

        private MsgObj(ITracer tracer) {
            this.tracer = tracer;
            start = SystemClock.elapsedRealtime();
            cputStart = SystemClock.currentThreadTimeMillis();
        }
    }

    /**
     * Caches an rx.android scheduler class and its Action0 field on first use, so that callback
     * names show the wrapped action's class instead of the scheduler's wrapper. Its static fields
     * are unsynchronized; in this file it is only reached from the main-thread observer.
     */
    private static class RxAndroidActionParser {
        public static Class<?> scheduledActionClazz;
        public static Field action;

        public RxAndroidActionParser() {}

        @SuppressLint("GetFieldCache")
        public static String callbackName(@NonNull Object target) {
            try {
                if (scheduledActionClazz != null && scheduledActionClazz.isInstance(target)) {
                    return action.get(target).getClass().getName();
                }
                String name = target.getClass().getName();
                // Once a class is cached, any other class is returned by its own name without
                // scanning. Before that, only classes under rx.android.schedulers are scanned.
                if (scheduledActionClazz != null || !name.startsWith("rx.android.schedulers")) {
                    return name;
                }
                // 提取scheduledAction开头的一些Runnable
                Class<?> clazz = target.getClass();
                // The first declared Action0 field found is cached together with this class. If
                // there is none, nothing is cached and the next rx class is scanned again.
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.getType() == Action0.class) {
                        field.setAccessible(true);
                        scheduledActionClazz = clazz;
                        action = field;
                        break;
                    }
                }
                if (scheduledActionClazz != null && scheduledActionClazz.isInstance(target)) {
                    return action.get(target).getClass().getName();
                }
                return name;
            } catch (Throwable e) {
                // Making the cached class non-null stops later scans, so a failing reflection is
                // not retried on every message.
                scheduledActionClazz = ThreadPoolExecutor.class; // ensure
                return target.getClass().getName();
            }
        }
    }
}
