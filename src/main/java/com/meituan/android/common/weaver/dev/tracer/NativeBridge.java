/*
 * Java side of a native tracing library. It loads the library, attaches it as a JVMTI agent, hands
 * it classes and methods to hook, and switches on Android system tracing for the tag bits in
 * sTraceTag. The hook entry points call init() and then initJVMTI() before the native
 * registration, so the library is loaded and attached first. onMethodEntry and onMethodExit
 * forward to the Weaver tracer as the begin and end of a section. Unsynchronized static flags let
 * each setup step skip work it has already done.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Debug;
import android.os.Trace;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;

import com.meituan.android.common.weaver.dev.mapping.HookBean;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.paladin.Paladin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Keep
public class NativeBridge {
    /**
     * Bit flags, each a distinct power of two, combined with OR into the mask that openAtrace
     * passes to openTrace.
     */
    public static final long TRACE_TAG_GRAPHICS = 2L;
    public static final long TRACE_TAG_INPUT = 4L;
    public static final long TRACE_TAG_VIEW = 8L;
    public static final long TRACE_TAG_WEBVIEW = 16L;
    public static final long TRACE_TAG_ACTIVITY_MANAGER = 64L;
    public static final long TRACE_TAG_WINDOW_MANAGER = 32L;
    public static final long TRACE_TAG_SYNC_MANAGER = 128L;
    public static final long TRACE_TAG_AUDIO = 256L;
    public static final long TRACE_TAG_VIDEO = 512L;
    public static final long TRACE_TAG_CAMERA = 1024L;
    public static final long TRACE_TAG_HAL = 2048L;
    public static final long TRACE_TAG_APP = 4096L;
    public static final long TRACE_TAG_RESOURCES = 8192L;
    public static final long TRACE_TAG_DALVIK = 16384L;
    public static final long TRACE_TAG_RS = 32768L;
    public static final long TRACE_TAG_BIONIC = 65536L;
    public static final long TRACE_TAG_POWER = 131072L;
    public static final long TRACE_TAG_PACKAGE_MANAGER = 262144L;
    public static final long TRACE_TAG_SYSTEM_SERVER = 524288L;
    public static final long TRACE_TAG_DATABASE = 1048576L;
    public static final long TRACE_TAG_NETWORK = 2097152L;
    public static final long TRACE_TAG_ADB = 1L << 22;
    public static final long TRACE_TAG_VIBRATOR = 1L << 23;
    public static final long TRACE_TAG_AIDL = 1L << 24;
    public static final long TRACE_TAG_NNAPI = 1L << 25;
    public static final long TRACE_TAG_RRO = 1L << 26;

    static {
        Paladin.record(3929832467275756970L);
    }

    public static boolean isJVMAttached = false;
    public static boolean isInited = false;
    /**
     * Set before openTrace runs, so tracing is opened at most once. sTraceTag must therefore be
     * changed before that first call; its default of APP|ACTIVITY_MANAGER|VIEW is 4096+64+8 =
     * 4168.
     */
    public static boolean isTraceOpened = false;
    // 默认开启的SystemTrace标签
    public static long sTraceTag = TRACE_TAG_APP | TRACE_TAG_ACTIVITY_MANAGER | TRACE_TAG_VIEW;

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void initJVMTI(Context context) {
        if (isJVMAttached) {
            return;
        }
        try {
            // Set before the attach attempt, so after a failure a later call returns early instead
            // of retrying.
            isJVMAttached = true;
            // A non-debuggable app calls native openDebug first, before the agent is attached.
            if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                openDebug();
            }
            // An IOException from the attach is rethrown unchecked to the caller of hookCommon or
            // hookSpecial.
            Debug.attachJvmtiAgent("libffpdev.so", null, NativeBridge.class.getClassLoader());
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    public static void init() {
        if (isInited) {
            return;
        }
        System.loadLibrary(Paladin.trace("ffpdev"));
        // Set only after loadLibrary returns, so a load that throws is attempted again on the next
        // call.
        isInited = true;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void hookCommon(@NonNull Context context, @NonNull Map<String, Set<String>> srcBeans) {
        init();
        initJVMTI(context);
        Map<String, Set<String>> destBeans = new HashMap<>();
        // Keys change from dotted to slash form, e.g. "com.a.Foo" to "com/a/Foo", and values stay
        // unchanged. If a dotted key and a slashed key name the same class, whichever the
        // iteration visits last wins.
        for (String key : srcBeans.keySet()) {
            Set<String> value = srcBeans.get(key);
            if (key.contains(".")) {
                key = key.replace(".", "/");
            }
            destBeans.put(key, value);
        }
        registerCommon(destBeans);
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void hookSpecial(@NonNull Context context, HookBean[] beans) {
        init();
        initJVMTI(context);
        registerHookSpecial(beans);
    }

    @SuppressLint("DiscouragedPrivateApi")
    public static void openAtrace() {
        init();
        if (isTraceOpened) {
            return;
        }
        isTraceOpened = true;
        // Uses sTraceTag as it stands now; tags changed later are never applied, because the flag
        // above blocks a second call.
        boolean openFlag = openTrace(sTraceTag);
        ReflectHide.register();
        Logger.getLogger().d("openATrace=", openFlag);
        try {
            // Copies the native enabled-tag mask into the cached sEnabledTags field of Trace by
            // reflection, so the Java Trace class uses the mask just opened. A reflection failure
            // is only printed.
            Method getTagMethod = Trace.class.getDeclaredMethod("nativeGetEnabledTags");
            Field f = Trace.class.getDeclaredField("sEnabledTags");
            f.setAccessible(true);
            getTagMethod.setAccessible(true);
            long tags = (long) getTagMethod.invoke(null);
            System.out.println("LDK: tags value=" + tags);
            f.set(null, tags);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a section named after the class. Each call needs a matching onMethodExit, which closes
     * the innermost open section.
     */
    public static void onMethodEntry(String className) {
        Weaver.getTracer().beginSection(className);
    }

    public static void onMethodExit() {
        Weaver.getTracer().endSection();
    }

    /**
     * Gives the slash form used for hookCommon keys, e.g. java.lang.String becomes
     * java/lang/String.
     */
    public static String getClassName(Class<?> clazz) {
        return clazz.getName().replace(".", "/");
    }

    @Keep
    interface TraceListener {
        int status();
        boolean onReadingEvent(TraceEvent[] traceEvent);
        void onBufferFill();
    }

    private static native void openDebug();

    public static native void retransformClass(@NonNull Class<?> consumer);

    public static native void retransformPackage(@NonNull String packageName);

    public static native void startReadingTracing(@NonNull TraceListener listener); // 读取数据

    public static native void traceEvent(@NonNull TraceEvent event);

    private static native void registerCommon(Map<String, Set<String>> beans);

    private static native void registerHookSpecial(@NonNull HookBean[] beans);

    private static native boolean openTrace(long tags);
}
