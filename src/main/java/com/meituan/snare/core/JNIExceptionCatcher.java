/*
 * Bridges native crashes to a Java listener. register stores one listener and loads the native
 * library, then runs its init routine. onNativeCrashed is marked @Keep so that shrinking leaves it
 * in place for calls by name. It builds a report from the native error message and a Java stack,
 * taken either from the main thread or by thread name. When the finalizer daemon is on that stack,
 * it adds the object being finalized, then prints the report and forwards it as a Throwable. The
 * listener lives in a static field, so every instance shares it, and the first registration holds
 * until unregister clears it.
 */
package com.meituan.snare.core;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class JNIExceptionCatcher implements ExceptionCatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "snare";

    /**
     * A static field, so one listener is shared across all instances; null means none is
     * registered.
     */
    private static ExceptionListener exceptionListener = null;

    @Override
    public void register(ExceptionListener callback) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "363dfcad05f9cd7613d1941121b8bce7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "363dfcad05f9cd7613d1941121b8bce7");
            return;
        }
        // A second register call is ignored while a listener is set, so the library load and
        // initSnare run once per registration. After unregister, the next register runs initNative
        // again.
        if (exceptionListener != null) {
            return;
        }
        exceptionListener = callback;
        initNative();

    }

    @Override
    public void unregister(ExceptionListener callback) {
        // Clears the listener whatever callback is passed, which also lets a later register call
        // run initNative again.
        exceptionListener = null;
    }

    private void initNative() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8f9fa24a35fd96503c0358848dea0f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8f9fa24a35fd96503c0358848dea0f0");
            return;
        }
        // Any failure to load the library or run initSnare is swallowed, and the listener stays
        // stored, so register reports no error either way.
        try {
            System.loadLibrary("snare_1.0.2");
            initSnare();
        } catch (Throwable e) {
        }
    }

    private String stackToStr(StackTraceElement[] ste) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{ste}, this, changeQuickRedirect, false, "3528b111bca3ea5b78d8be362baf191d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{ste}, this, changeQuickRedirect, false, "3528b111bca3ea5b78d8be362baf191d");
        }
        StringBuilder stateTrace = new StringBuilder();
        for (StackTraceElement stackTraceElement : ste) {
            // Each frame gets a four-space indent and its own line; for example, two frames give
            // two indented lines, each ending in a newline.
            stateTrace.append("    " + stackTraceElement.toString() + "\n");
        }
        return stateTrace.toString();
    }

    private String getJavaStackString(String threadName, int processState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{threadName, new Integer(processState)}, this, changeQuickRedirect, false, "12e92d03491357cb84c35f89fdd00aef", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{threadName, new Integer(processState)}, this, changeQuickRedirect, false, "12e92d03491357cb84c35f89fdd00aef");
        }
        String stackTraceStr = "";
        //processState 为 1 且 mainLooper 非空时，使用主线程的 stack，否则按线程名查找
        if (processState == 1 && Looper.getMainLooper() != null) {
            Thread mainThread = Looper.getMainLooper().getThread();
            if (mainThread != null) {
                stackTraceStr = stackToStr(mainThread.getStackTrace());
                return stackTraceStr;
            }
        }
        // Falls back to scanning all live threads. With an empty or unmatched threadName, the
        // result stays the empty string.
        try {
            //从所有的thread中去查找指定的thread
            Map<Thread, StackTraceElement[]> m = Thread.getAllStackTraces();
            Set<Thread> threads = m.keySet();
            if (threads != null) {
                for (Thread t : threads) {
                    // Stops at the first thread whose name matches, so when names repeat, only one
                    // stack is used.
                    if (!TextUtils.isEmpty(threadName) && threadName.equals(t.getName())) {
                        stackTraceStr = stackToStr(t.getStackTrace());
                        break;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return stackTraceStr;
    }

    @Keep
    public int onNativeCrashed(int errorCode, String errorMsg, String threadName, int processState) {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[]{new Integer(errorCode), errorMsg, threadName, new Integer(processState)}, this, changeQuickRedirect, false, "1f373ec0c5373c9faa1c7ae8950b56b0", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(errorCode), errorMsg, threadName, new Integer(processState)}, this, changeQuickRedirect, false, "1f373ec0c5373c9faa1c7ae8950b56b0");
        }
        // The report is errorMsg followed by the chosen stack, with a newline inserted only when
        // errorMsg doesn't already end in one. For example, "abc" becomes "abc\n" followed by the
        // frames, while "abc\n" is used as is. A null or empty errorMsg leaves only the stack.
        String threadStackTraceStr = getJavaStackString(threadName, processState);
        StringBuilder javaStackTrace = new StringBuilder();
        if (errorMsg != null && errorMsg.length() > 0) {
            if (errorMsg.endsWith("\n")) {
                javaStackTrace.append(errorMsg);
                javaStackTrace.append(threadStackTraceStr);
            } else {
                javaStackTrace.append(errorMsg);
                javaStackTrace.append("\n");
                javaStackTrace.append(threadStackTraceStr);
            }
        } else {
            javaStackTrace.append(threadStackTraceStr);
        }
        //自定义信息：正在执行finalize相应的类名
        if (threadStackTraceStr.contains("java.lang.Daemons$FinalizerDaemon.doFinalize")) {
            String currentFinalizeObjectName = getCurrentFinalizingObjectName();
            if (!TextUtils.isEmpty(currentFinalizeObjectName)) {
                javaStackTrace.append("\n");
                javaStackTrace.append("finalizingObject Name: ");
                javaStackTrace.append(currentFinalizeObjectName);
            }
        }
        
        // 转化成Throwable对象
        Throwable throwable = new Throwable(javaStackTrace.toString());
        // 本地CONSOLE打印
        throwable.printStackTrace();

        if (exceptionListener != null) {
            // threadName is passed separately from Thread.currentThread(), which is the thread
            // running this callback and may differ from the one named.
            exceptionListener.onException(errorCode, threadName, Thread.currentThread(), throwable);
        }

        // The fixed return value goes back to the caller regardless of the input or of whether a
        // listener is registered.
        return 66;
    }

    private String getCurrentFinalizingObjectName() {
        if (changeQuickRedirect != null
                && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75294695da16b7d5bc3c298f415d6648", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75294695da16b7d5bc3c298f415d6648");
        }
        try {
            // Reads hidden runtime fields by reflection. If the class or fields are missing, or
            // nothing is being finalized so toString hits null, the throwable is logged and null
            // is returned.
            @SuppressLint("PrivateApi") Class<?> finalizerDaemonClass = Class.forName("java.lang.Daemons$FinalizerDaemon");
            //静态字段 INSTANCE：FinalizerDaemon 实例
            Field instanceField = finalizerDaemonClass.getDeclaredField("INSTANCE");
            instanceField.setAccessible(true);
            Object instance = instanceField.get(null);

            //finalizingObject：正在执行finalize方法的Object
            Field finalizingObject = finalizerDaemonClass.getDeclaredField("finalizingObject");
            finalizingObject.setAccessible(true);
            Object finallizingObjecValue = finalizingObject.get(instance);
            return finallizingObjecValue.toString();
        } catch (Throwable e) {
            Log.i("FinalizerDaemon", "onNativeCrashed: " + e);
        }
        return null;
    }

    /**
     * Implemented in the library loaded by initNative; calling it before that load succeeds throws
     * UnsatisfiedLinkError.
     */
    public native void initSnare();

}
