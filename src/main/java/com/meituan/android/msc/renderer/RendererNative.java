/*
 * Holds the static JNI entry points for the renderer, plus one-time library loading and a
 * process-wide trace hook. initIfNeed loads the native libraries at most once, and only when its
 * flag is true. setTraceListener installs a listener at most once, and beginEvent and endEvent
 * forward to that listener when one is present. Apart from jni_DocumentNewJNI, the native methods
 * take a document handle first, the value MTDocument stores and passes.
 */
package com.meituan.android.msc.renderer;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.soloader.SoLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 注册JNI接口的地方
 *
 */
@Keep
@SuppressWarnings("JniMissingFunction")
public class RendererNative {

    /**
     * Callback pair for trace events; beginEvent and endEvent call it with the same event string
     * they receive.
     */
    public interface TraceListener {

        void onBeginEvent(String event);

        void onEndEvent(String event);
    }

    static {
        Paladin.record(92146084857236903L);
    }

    /**
     * Shared by all callers in the process; once true, this class never resets it.
     */
    public static final AtomicBoolean isInited = new AtomicBoolean(false);

    /**
     * A false argument returns without touching isInited, so a later call with true still loads;
     * for example, initIfNeed(false) followed by initIfNeed(true) loads once.
     */
    public static void initIfNeed(boolean enableMSCWebView) {
        if (!enableMSCWebView) {
            return;
        }
        // getAndSet makes the check and the marking one atomic step, so only the first caller
        // passing true reaches the loads, even under concurrent calls. The flag is set before
        // loading, so if a load throws, later calls do not retry.
        if (isInited.getAndSet(true)) {
            return;
        }

        List<String> dependencies = new ArrayList<>();
        dependencies.add("c++_shared");
        SoLoader.loadLibrary("cjson");
        SoLoader.loadLibrary("mscrenderer");

    }

    public static final AtomicBoolean isTraceSet = new AtomicBoolean(false);
    public static TraceListener mTraceListener;

    public static boolean isTraceSet() {
        return isTraceSet.get();
    }

    /**
     * The first call wins even if it passes null: isTraceSet flips to true and later listeners are
     * ignored, so setTraceListener(null) followed by setTraceListener(l) leaves no listener
     * installed.
     */
    public static void setTraceListener(TraceListener traceListener) {
        if (isTraceSet.getAndSet(true) == true) {
            return;
        }
        RendererNative.mTraceListener = traceListener;
    }

    /**
     * Does nothing when no listener was installed, so callers need not check isTraceSet first.
     */
    public static void beginEvent(String event) {
        if (mTraceListener != null) {
            mTraceListener.onBeginEvent(event);
        }
    }

    public static void endEvent(String event) {
        if (mTraceListener != null) {
            mTraceListener.onEndEvent(event);
        }
    }

    /**
     * Returns a long handle; MTDocument's constructor throws on 0, so a zero result cannot be
     * wrapped.
     */
    public static native long jni_DocumentNewJNI(boolean p1, boolean p2, int p3, String p4);

    /**
     * 设置kit的native回调
     */
    public static native void jni_DocumentSetNativeCallBackJNI(long nativePointer, NativeCallback nativeCallback);

    public static native void jni_DocumentSetUpJNI(long nativePointer, long tracePtr);

    /**
     * 上层给渲染框架设置宽高
     *
     * @param width         逻辑像素宽
     * @param height        逻辑像素高
     */
    public static native void jni_DocumentSetSizeJNI(long nativePointer,
                                                     float width,
                                                     float height,
                                                     float density);

    /**
     * 上层递交用户写的css
     */
    public static native void jni_DocumentAddCssJNI(long nativePointer,
                                                    String content);

    /**
     * 在渲染框架里创建节点
     */
    public static native void jni_DocumentCreateNodeJNI(long nativePointer,
                                                        long id,
                                                        String type,
                                                        long pageId,
                                                        Map<String, Object> props);
    
    /**
     * 设置节点的children（根据id）
     *
     * @param id            the id of the view.
     * @param children      the ids of children.
     */
    public static native void jni_DocumentSetChildrenJNI(long nativePointer,
                                                         long id,
                                                         int[] children);


    /**
     * Takes the per-kind index arrays that MTDocument.managerChildren forwards unchanged.
     */
    public static native void jni_DocumentManagerChildrenJNI(long nativePointer,
                                                             long id,
                                                             int[] insertChildNodeId,
                                                             int[] insertBeforeIndex,
                                                             int[] removeBeforeIndex,
                                                             int[] moveOldBeforeIndex,
                                                             int[] moveNewBeforeIndex);
    
    /**
     * 更新节点（根据id）
     */
    public static native void jni_DocumentUpdateNodeJNI(long nativePointer,
                                                        long id,
                                                        String type,
                                                        Map<String, Object> props);
    
    public static native void jni_DocumentLayoutRootJNI(long nativePointer, boolean compute);
    
    public static native void jni_DocumentOnDestroyJNI(long nativePointer);

    public static native void jni_performBlockOnBlinkThread(long nativePointer, Runnable runnable);

    public static native void jni_setWXSLoadScriptCallback(long nativePointer, WXSLoadScriptCallback callback);

    public static native void jni_evaluateScript(long nativePointer, String scriptFilePath, String scriptUrl);

    public static native void jni_setWXSTransportCallback(long nativePointer, WXSTransportEventCallback transportEventCallback);

    public static native void jni_DocumentSetWidthHeightFixJNI(long nativePointer, long id, boolean isFixedWidth, boolean isFixedHeight, float maxWidthPx, float maxHeightPx);

    public static native void jni_triggerWXSEvent(long ptr, String eventName, long id, Map<String, Object> data);

    /**
     * MTDocument passes its document handle in the first position, whatever the parameter name
     * says.
     */
    public static native void jni_triggerWXSPropChangeEvent(final long nativeCallback, String eventName, long id, final Map<String, Object> data);

}
