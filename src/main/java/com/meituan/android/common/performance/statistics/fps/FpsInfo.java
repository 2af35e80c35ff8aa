/*
 * Drives a per-frame loop on the main thread's Choreographer and forwards each vsync timestamp to
 * one registered FrameCallback. getInstance builds a lazy singleton. Its constructor binds to the
 * Choreographer only on API 16 and up, and only when it runs on the main thread. set then
 * registers the callback and posts the first frame, and the inner Choreographer callback reposts
 * itself after each frame while a callback is registered. release clears the callback and the
 * singleton, which ends the loop at the next frame.
 */
package com.meituan.android.common.performance.statistics.fps;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Looper;
import android.view.Choreographer;

import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * Fps信息的回调
 * <p>
 * FpsInfo持有主线程的Choreographer，用来接收系统Vsync信号，并把每一帧分发给通过set注册的FrameCallback。
 */
public class FpsInfo {

    /**
     * Passed to PatchProxy in every method; when PatchProxy.isSupport accepts a call,
     * accessDispatch runs in its place and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile FpsInfo sFpsAnalyser;
    /**
     * Holds one receiver at a time: setApi ignores new callbacks while this is non-null, and
     * doFrame stops reposting once it is null.
     */
    private FrameCallback mRealFrameCallback;
    /**
     * True only after init obtained both the Choreographer and the wrapper callback. setApi does
     * nothing while it is false, so an instance built off the main thread or below API 16 never
     * delivers frames.
     */
    private boolean mInit;
    private Choreographer mChoreographer;
    private Choreographer.FrameCallback mFrameCallback;

    public static FpsInfo getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eae9cde21f71286e12306c0d2b6de119", 4611686018427387904L, new Class[0], FpsInfo.class)) {
            return (FpsInfo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eae9cde21f71286e12306c0d2b6de119", new Class[0], FpsInfo.class);
        }
        if (sFpsAnalyser == null) {
            synchronized (FpsInfo.class) {
                if (sFpsAnalyser == null) {
                    sFpsAnalyser = new FpsInfo();
                }
            }
        }
        return sFpsAnalyser;
    }

    public FpsInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f088463af69bfd606e71f7a0d9a89ba5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f088463af69bfd606e71f7a0d9a89ba5", new Class[0], Void.TYPE);
            return;
        }
        mInit = false;
        // Choreographer exists only from API 16, so older devices skip init and keep mInit false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            init();
        }
    }

    /**
     * Choreographer.getInstance is bound to the calling thread's Looper, so the main-looper check
     * ties frames to the UI thread. Any Throwable while building the pieces is logged and leaves
     * mInit false.
     */
    @TargetApi(16)
    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8930b29bcc10150b66a1d9c8586e9ca", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8930b29bcc10150b66a1d9c8586e9ca", new Class[0], Void.TYPE);
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                mChoreographer = Choreographer.getInstance();
                // A posted Choreographer frame callback runs once, so doFrame forwards the
                // timestamp and then reposts itself. That gives one call per vsync, e.g. about 60
                // calls a second on a 60 Hz display. The repost comes after the receiver returns
                // and is skipped when no receiver is set.
                mFrameCallback = new Choreographer.FrameCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void doFrame(long frameTimeNanos) {
                        Exist.b(Exist.a() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{new Long(frameTimeNanos)}, this, changeQuickRedirect, false, "1b03a6d35b1047caeb88780114fc7d2b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(frameTimeNanos)}, this, changeQuickRedirect, false, "1b03a6d35b1047caeb88780114fc7d2b", new Class[]{Long.TYPE}, Void.TYPE);
                        } else if (FpsInfo.this.mRealFrameCallback != null) {
                            FpsInfo.this.mRealFrameCallback.doFrame(frameTimeNanos);
                            FpsInfo.this.mChoreographer.postFrameCallback(FpsInfo.this.mFrameCallback);
                        }
                    }
                };
            } catch (Throwable throwable) {
                LogUtil.e(FpsInfo.class.getSimpleName(), throwable.toString());
            }
            if (!(mChoreographer == null || mFrameCallback == null)) {
                mInit = true;
            }
        }
    }

    /**
     * Does nothing below API 16, where Choreographer is unavailable.
     */
    public void set(FrameCallback frameCallback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{frameCallback}, this, changeQuickRedirect, false, "9621c35fc7eee842f480d914cc78bc2c", 4611686018427387904L, new Class[]{FrameCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frameCallback}, this, changeQuickRedirect, false, "9621c35fc7eee842f480d914cc78bc2c", new Class[]{FrameCallback.class}, Void.TYPE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setApi(frameCallback);
        }
    }

    @TargetApi(16)
    private void setApi(FrameCallback frameCallback) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{frameCallback}, this, changeQuickRedirect, false, "010aa6ff798bf7ac94bf1abd2d741e40", 4611686018427387904L, new Class[]{FrameCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{frameCallback}, this, changeQuickRedirect, false, "010aa6ff798bf7ac94bf1abd2d741e40", new Class[]{FrameCallback.class}, Void.TYPE);
        } else if (mInit && mRealFrameCallback == null) {
            mRealFrameCallback = frameCallback;
            if (mFrameCallback != null) {
                mChoreographer.postFrameCallback(mFrameCallback);
            }
        }
    }

    /**
     * Leaves mChoreographer and mInit untouched. The already posted wrapper still fires once, sees
     * a null mRealFrameCallback and does not repost, so the loop ends. The next getInstance builds
     * a new instance.
     */
    public void release() {
        Exist.b(Exist.a() ? 1 : 0);
        mRealFrameCallback = null;
        mFrameCallback = null;
        sFpsAnalyser = null;
    }

    /**
     * Receives the frame time in nanoseconds that Choreographer passes for each frame.
     */
    public interface FrameCallback {
        void doFrame(long frameTimeNanos);
    }
}
