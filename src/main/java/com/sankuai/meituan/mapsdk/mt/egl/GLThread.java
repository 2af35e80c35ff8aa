/*
 * Runs one dedicated render thread that owns an EGL display, an EGL context and a set of window
 * surfaces, and drives a Renderer frame by frame. Callers on other threads (lifecycle, surface and
 * exit methods) only set flags or fill surface sets under the shared GLThreadManager monitor, call
 * notifyAll, and several then wait on that same monitor until the render thread acknowledges by
 * changing mPaused, mRenderComplete, surfaceMap or mExited. guardedRun alternates between a locked
 * pass that runs at most one queued event, applies pause, release and destroy requests and decides
 * whether to draw, and an unlocked part that creates pending surfaces, notifies the renderer,
 * draws and swaps. EglHelper keeps the EGL objects and moves windows from nextSurfacesToCreate
 * through surfacesToCreate into surfaceMap, and out again via surfacesToDestroy. The result of
 * each swap drives first-frame reporting messages, context-loss teardown or dropping the current
 * surface.
 */
package com.sankuai.meituan.mapsdk.mt.egl;

import android.graphics.SurfaceTexture;
import android.opengl.GLDebugHelper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapfoundation.base.AppContextHolder;
import com.sankuai.meituan.mapsdk.core.render.egl.EGLConfigChooser;
import com.sankuai.meituan.mapsdk.core.render.egl.EglErrorNames;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mt.MTMapController;
import com.sankuai.meituan.mapsdk.mt.MTMapInitializer;
import com.sankuai.meituan.mapsdk.mt.engine.RenderThreadHost;
import com.sankuai.meituan.mapsdk.mt.model.FirstFrameTimeRecord;

import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * EGL 线程，负责 EGL 的创建、Surface 管理、OpenGL ES 资源管理以及渲染调用。
 */
public final class GLThread extends Thread implements RenderThreadHost {

    /**
     * Static redirect hook handed to the PatchProxy checks in this class; when a check reports
     * support, the call is forwarded to the hook and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG_GL_THREAD = "[GLThread]";
    /**
     * The literal "[Inner]" marks log lines written inside guardedRun's locked wait loop, and
     * "[Outer]" marks those written after it has left the lock to create surfaces, draw and swap.
     */
    public static final String TAG_INNER = "[Inner]";
    public static final String TAG_OUTER = "[Outer]";
    
    /**
     * Debug switches, all fixed to false here.
     */
    public static final boolean DEBUG_RENDER_TIMING = false;
    public static final boolean DEBUG_CHECK_GL_ERRORS = false;
    public static final boolean DEBUG_EGL_TRACE = false;
    public static final boolean DEBUG_SURFACE_TRACE = false;
    public static final boolean DEBUG_QUEUE_TRACE = false;
    public static final boolean DEBUG_LIFECYCLE_TRACE = false;

    /**
     * 仅在渲染请求（requestRender 被 true）的时候渲染一次。
     */
    public static final int RENDER_MODE_WHEN_DIRTY = 0;
    /**
     * 渲染线程持续渲染。
     */
    public static final int RENDER_MODE_CONTINUOUSLY = 1;
    /**
     * 默认渲染模式：持续渲染。
     */
    public static final int DEFAULT_RENDER_MODE = RENDER_MODE_CONTINUOUSLY;

    /**
     * Number of render modes; the valid modes are 0 and 1, which is the range setRenderMode
     * accepts.
     */
    public static final int RENDER_MODE_COUNT = 2;

    /**
     * 复用地图时发送首帧检查消息的延迟，以毫秒为单位。
     */
    public static final long SURFACE_CREATE_DELAY_MS = 300L;

    /**
     * 背景 Surface 的尺寸配置。
     */
    public static final int BACKGROUND_SURFACE_WIDTH = 256;
    public static final int BACKGROUND_SURFACE_HEIGHT = 256;

    /**
     * 每帧间隔时间（毫秒）。
     */
    public static final long FRAME_INTERVAL_MS = 16L;

    /**
     * 开始渲染超过该时长（毫秒）后关闭无限帧率渲染。
     */
    public static final long FRAME_STALL_CHECK_INTERVAL_MS = 60000L;

    /**
     * 存活的 GLThread 实例数量。
     */
    public static final AtomicInteger GL_THREAD_COUNT = new AtomicInteger(0);

    /**
     * 线程自增 ID，用于区分不同的 GLThread。
     */
    public static int NEXT_THREAD_ID = 0;

    /**
     * Set by requestExitAndWait; guardedRun checks it first on every locked pass and returns as
     * soon as it sees it.
     */
    public boolean mShouldExit;
    /**
     * Set only by GLThreadManager.onThreadExiting when run() finishes; every caller wait loop in
     * this class stops once it is true, so they cannot block after the thread has ended.
     */
    public boolean mExited;
    /**
     * The pause state callers ask for; the render thread copies it into mPaused on its next locked
     * pass.
     */
    public boolean mRequestPaused;
    /**
     * The pause state the render thread has acknowledged; onPause waits for it to become true and
     * readyToDraw3 refuses to draw while it is true.
     */
    public boolean mPaused;
    public boolean mHaveEglContext;
    /**
     * Request to tear down surfaces and context, consumed and cleared on the next locked pass of
     * guardedRun.
     */
    public boolean mShouldReleaseEglContext;
    /**
     * Set when a reused surface is created; guardedRun moves it into a local flag so the next
     * successful swap posts the "what = 1000" message instead of reporting a normal first frame.
     */
    public boolean mReuseMapFirstRenderNotification;
    /**
     * Set by onSurfaceCreated; the next locked pass builds a fresh FirstFrameTimeRecord from it
     * and clears it.
     */
    public boolean mNewMap;
    /**
     * Set by onPause and handed to the next FirstFrameTimeRecord constructor, then cleared in the
     * same step.
     */
    public boolean mIsPause;
    /**
     * Cleared by requests that want to know when a frame is shown; the render thread sets it after
     * a frame that carried a render notification has been swapped, which releases waiters in
     * onResume and onWindowResize.
     */
    public boolean mRenderComplete;
    public SurfaceTexture backgroundSurfaceTexture;
    public Surface backgroundSurface;
    public EGLSurface eglSurface;
    /**
     * Written by requestSwapTiming and read and cleared by the render thread under the lock, so
     * one request yields one timestamp after the next swap.
     */
    public boolean mSwapTimingRequested;
    public FirstFrameTimeRecord firstFrameRecord;
    public GLThreadManager mThreadManager;
    /**
     * FIFO of Runnables from queueEvent; guardedRun removes one per pass from the head and runs it
     * outside the lock.
     */
    public List<Runnable> eventQueue;
    /**
     * Size-change request set by onWindowResize; guardedRun has a local variable of the same name
     * that tells its unlocked part to call onSurfaceChanged, so the two must not be confused.
     */
    public boolean sizeChanged;
    /**
     * Runnable from requestRenderAndNotify, handed off to a guardedRun local under the lock; only
     * the most recent one set before the handoff survives.
     */
    public Runnable mFinishDrawingRunnable;
    /**
     * When true, readyToDraw3 is satisfied without a render request, so the loop draws on every
     * pass while a size and surface exist.
     */
    public boolean mInfinityRender;
    public long mRenderStartTime;
    /**
     * Time of the first draw attempt, taken once while it is still 0 and not reset anywhere in
     * this class; the 60000 ms infinity-render cutoff is measured from it.
     */
    public long mStartRenderStallTime;
    /**
     * Starts at 1; incrementRenderRequests raises it and decrementRenderRequests lowers it, never
     * below 0.
     */
    public int mRenderRequestCount;
    public EglHelper mEglHelper;
    public RenderSchedule mRenderSchedule;
    public MTMapController mMapController;
    public Renderer mRenderer;
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * One-shot draw request; guardedRun clears it when it commits to a frame, and makeCurrent
     * failures set it again.
     */
    public boolean requestRender;
    public int renderMode;
    public boolean mWantRenderNotification;
    /**
     * Read once per thread from MapConfig by map key; when true, onSurfaceDestroyed also withdraws
     * a window that is still waiting to be created.
     */
    public boolean surfaceDestroyAnrFixOn;

    /**
     * 构造 GLThread。
     *
     * @param mapController 地图控制器
     * @param renderer      渲染器
     */
    public GLThread(MTMapController mapController, Renderer renderer) {
        // The thread name carries a class-wide counter that goes up once per construction, so the
        // first instance is named "mtmap_gl#0", the next "mtmap_gl#1"; the super call runs before
        // the patch check, so the counter advances even when the body is forwarded.
        super("mtmap_gl#" + (NEXT_THREAD_ID++));
        if (PatchProxy.isSupport(new Object[]{mapController, renderer}, this, changeQuickRedirect, false,
                "fa029d50ff507cc4511a3b045eead769", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mapController, renderer}, this, changeQuickRedirect, false,
                    "fa029d50ff507cc4511a3b045eead769");
            return;
        }
        this.mThreadManager = new GLThreadManager();
        this.eventQueue = new ArrayList<>();
        // Starting with sizeChanged true makes the first ready pass copy surfaceWidth and
        // surfaceHeight and call onSurfaceChanged before any frame is drawn.
        this.sizeChanged = true;
        this.mFinishDrawingRunnable = null;
        this.mInfinityRender = false;
        this.mRenderStartTime = 0;
        this.mStartRenderStallTime = 0;
        this.mRenderRequestCount = 1;
        this.mEglHelper = new EglHelper();
        this.mRenderSchedule = new RenderSchedule(this);
        this.mMapController = mapController;
        this.mRenderer = renderer;

        this.surfaceWidth = 0;
        this.surfaceHeight = 0;
        // An initial request means the first pass with a positive size is ready to draw even in
        // RENDER_MODE_WHEN_DIRTY.
        this.requestRender = true;
        this.renderMode = DEFAULT_RENDER_MODE;
        this.mWantRenderNotification = false;

        // Counts live instances; requestExitAndWait decrements it, so a thread that is constructed
        // but never asked to exit stays counted.
        int renderThreadCount = GL_THREAD_COUNT.addAndGet(1);
        this.surfaceDestroyAnrFixOn = MapConfig.isSurfaceDestroyAnrFixOn(mapController.getMapKey());
        logInfo("[lifecycle] GLThread create, glThreadCount=" + renderThreadCount
                + ", surfaceDestroyAnrFixOn=" + this.surfaceDestroyAnrFixOn);
    }

    /**
     * 通知 GLThread 线程：需要记录 EGLSurface.EglSwap 的耗时。
     */
    private void requestSwapTiming() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "c0b494054a3601a4643e3bf861ca02a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "c0b494054a3601a4643e3bf861ca02a3");
            return;
        }
        // Written under the shared monitor because the render thread reads and clears the flag
        // inside its locked pass.
        synchronized (mThreadManager) {
            mSwapTimingRequested = true;
        }
    }

    /**
     * 渲染请求计数加一。
     */
    private void incrementRenderRequests() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "4acdfeab04853fa1cea8482714d327af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4acdfeab04853fa1cea8482714d327af");
            return;
        }
        mRenderRequestCount = mRenderRequestCount + 1;
    }

    /**
     * 与 incrementRenderRequests 方法配合使用，渲染请求计数大于 0 时减一。
     */
    private void decrementRenderRequests() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "ba95b9b57b6861d087c0bc24e114ea67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "ba95b9b57b6861d087c0bc24e114ea67");
            return;
        }
        // The floor keeps the count at 0 or above: from 1 one call gives 0, and a further call
        // leaves it at 0.
        if (mRenderRequestCount > 0) {
            mRenderRequestCount = mRenderRequestCount - 1;
        }
    }

    private int getRenderRequestCount() {
        return mRenderRequestCount;
    }

    public final void setMapController(MTMapController mapController) {
        if (PatchProxy.isSupport(new Object[]{mapController}, this, changeQuickRedirect, false,
                "c1d20f1f6ef279e023f1bf9ef907ad83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mapController}, this, changeQuickRedirect, false,
                    "c1d20f1f6ef279e023f1bf9ef907ad83");
            return;
        }
        if (mapController == null) {
            return;
        }
        // Controller and renderer are swapped together, the renderer taken from the new
        // controller's renderer field, and notifyAll wakes the render thread and any waiting
        // caller; a null controller leaves both unchanged.
        synchronized (mThreadManager) {
            this.mMapController = mapController;
            this.mRenderer = mapController.renderer;
            mThreadManager.notifyAll();
            logInfo("[lifecycle] update map controller, and notifyAll");
        }
    }

    public final MTMapController getMapController() {
        synchronized (mThreadManager) {
            return mMapController;
        }
    }

    private void setRenderer(Renderer renderer) {
        if (PatchProxy.isSupport(new Object[]{renderer}, this, changeQuickRedirect, false,
                "70b2549a6d5a6b427c808e3b3fe573a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{renderer}, this, changeQuickRedirect, false,
                    "70b2549a6d5a6b427c808e3b3fe573a4");
            return;
        }
        // A null renderer is ignored, so mRenderer keeps its previous value.
        if (renderer == null) {
            return;
        }
        synchronized (mThreadManager) {
            this.mRenderer = renderer;
            mThreadManager.notifyAll();
        }
    }

    public final Renderer getRenderer() {
        synchronized (mThreadManager) {
            return mRenderer;
        }
    }

    /**
     * 设置渲染模式。
     *
     * @param renderMode 渲染模式
     * @throw IllegalArgumentException 非法渲染模式抛出异常
     */
    public final void setRenderMode(int renderMode) {
        // Only 0 and 1 pass; for example 2 or -1 throws before the lock is taken.
        if (!((RENDER_MODE_WHEN_DIRTY <= renderMode) && (renderMode <= RENDER_MODE_CONTINUOUSLY))) {
            throw new IllegalArgumentException("MTMAP GLThread invalid renderMode:" + renderMode);
        }
        // Switching to continuous mode lets readyToDraw3 succeed without a request whenever a
        // surface is current or pending, and notifyAll wakes the waiting render thread so the
        // change takes effect at once.
        synchronized (mThreadManager) {
            this.renderMode = renderMode;
            mThreadManager.notifyAll();
            logInfo(TAG_GL_THREAD + " set renderMode=" + renderMode + ", and notifyAll");
        }
    }

    private int getRenderMode() {
        synchronized (mThreadManager) {
            return renderMode;
        }
    }

    /**
     * 标记需要渲染，该方法线程安全。
     */
    private void markRenderRequested() {
        synchronized (mThreadManager) {
            requestRender = true;
            mThreadManager.notifyAll();
        }
    }

    /**
     * 请求渲染一帧，绘制完成后在 GLThread 上执行 finishDrawing。在 GLThread 自身调用时不做任何处理。
     */
    public final void requestRenderAndNotify(Runnable finishDrawing) {
        synchronized (mThreadManager) {
            // Called on the render thread itself the request is dropped, so the runnable never
            // runs; from another thread the method does not wait, and the runnable later runs on
            // the render thread after the next valid drawFrame and before the swap, or early if
            // the thread finds itself not ready to draw.
            if (Thread.currentThread() == this) {
                return;
            }
            mWantRenderNotification = true;
            requestRender = true;
            mRenderComplete = false;
            // Overwrites any runnable the render thread has not yet picked up, so of two quick
            // calls only the second runnable runs.
            mFinishDrawingRunnable = finishDrawing;
            mThreadManager.notifyAll();
            logInfo("[GLThread]set mWantRenderNotification = true, mRequestRender = true, mRenderComplete = false, mFinishDrawingRunnable="
                    + mFinishDrawingRunnable + ", and notifyAll");
        }
    }

    /**
     * 设置 GL Debug Flags：可用于检测错误、记录 GL 调用。
     */
    private void setGlDebugFlags(int debugFlags) {
        // The bits are read only in getGlInterface, which runs when a new context is created, so a
        // change takes effect with the next context.
        mEglHelper.glDebugFlags = debugFlags;
    }

    private int getGlDebugFlags() {
        return mEglHelper.glDebugFlags;
    }

    /**
     * 通知 GLThread：onStart 回调。
     */
    public final void onStart() {
        // Only logs; no state changes here or in onStop.
        logInfo("[lifecycle] onStart");
    }

    /**
     * 通知 GLThread：onResume 回调。
     *
     * @param scene 场景
     * @param renderNotification 是否需要渲染通知
     */
    public final void onResume(int scene, boolean renderNotification) {
        if (PatchProxy.isSupport(new Object[]{scene, (byte) (renderNotification ? 1 : 0)}, this, changeQuickRedirect, false,
                "4b5c0f9eaee20d60292eb4324ece69aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{scene, (byte) (renderNotification ? 1 : 0)}, this, changeQuickRedirect, false,
                    "4b5c0f9eaee20d60292eb4324ece69aa");
            return;
        }
        logInfo("[lifecycle] onResume");
        synchronized (mThreadManager) {
            long startTime = System.currentTimeMillis();
            // Clearing mRenderComplete before waiting means the loop below can only end on a frame
            // completed after this call, an acknowledged resume or thread exit.
            this.mRequestPaused = false;
            this.requestRender = true;
            this.mRenderComplete = false;
            // Only scene 0 with renderNotification raises the notification wish; other scenes
            // leave whatever value it already had.
            if (scene == 0 && renderNotification) {
                this.mWantRenderNotification = true;
            }
            mThreadManager.notifyAll();
            logInfo("[lifecycle] onResume set mRequestPaused=false, mRequestRender=true, "
                    + "mRenderComplete=false, mWantRenderNotification=" + this.mWantRenderNotification
                    + ", and notifyAll");
            // Waits while the render thread is still paused and has not completed a frame; it
            // returns once guardedRun copies mRequestPaused = false into mPaused, or sets
            // mRenderComplete, or the thread has exited.
            while ((!this.mExited) && this.mPaused && (!this.mRenderComplete)) {
                try {
                    logInfo("[lifecycle] onResume waiting");
                    mThreadManager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    logInfo("[lifecycle] onResume, waiting exception=" + e.getMessage());
                }
            }
            logInfo("[lifecycle] onResume finished, timeCost=" + (System.currentTimeMillis() - startTime));
            return;
        }
    }

    /**
     * 通知 GLThread：onPause 回调。
     */
    public final void onPause() {
        logInfo("[lifecycle] onPause");
        synchronized (mThreadManager) {
            long startTime = System.currentTimeMillis();
            // Setting mIsPause marks that the next first-frame record starts after a pause.
            this.mRequestPaused = true;
            this.mIsPause = true;
            mThreadManager.notifyAll();
            logInfo("[lifecycle] onPause, set mRequestPaused=true, and notifyAll");
            // Blocks until the render thread acknowledges the pause on a locked pass that found no
            // queued event, at which point it has also released its EGL surfaces while keeping the
            // context.
            while ((!this.mExited) && (!this.mPaused)) {
                logInfo("[lifecycle] onPause waiting");
                try {
                    mThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logInfo("[lifecycle] onPause, waiting exception=" + ex.getMessage());
                }
            }
            logInfo("[lifecycle] onPause finished, timeCost=" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * 通知 GLThread：onStop 回调。
     */
    public final void onStop() {
        logInfo("[lifecycle] onStop");
    }

    /**
     * 通知 GLThread：surface 创建回调。
     */
    public final void onSurfaceCreated(Object nativeWindow, boolean fromReuse) {
        if (PatchProxy.isSupport(new Object[]{nativeWindow, (byte) (fromReuse ? 1 : 0)}, this, changeQuickRedirect, false,
                "b722c5fb8cb525df6b24270444a2f043", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nativeWindow, (byte) (fromReuse ? 1 : 0)}, this, changeQuickRedirect, false,
                    "b722c5fb8cb525df6b24270444a2f043");
            return;
        }
        // Adding to a LinkedHashSet ignores a window already pending (isAdd false) and keeps
        // insertion order; the EGL surface itself is made later by the render thread, and nothing
        // is drawn until onWindowResize has set a positive size.
        synchronized (mThreadManager) {
            mNewMap = true;
            boolean isAdd = mEglHelper.nextSurfacesToCreate.add(nativeWindow);
            logInfo("[lifecycle] surfaceCreated, mNextSurfacesToCreate=" + formatSurfaceSet(mEglHelper.nextSurfacesToCreate)
                    + ", isAdd=" + isAdd);
            // For a reused surface a check message is posted after SURFACE_CREATE_DELAY_MS holding
            // only a weak reference to the window, and the flag makes the first successful swap
            // post the same check immediately.
            if (fromReuse) {
                this.mReuseMapFirstRenderNotification = true;

                Message reuseFinishDrawingMsg = Message.obtain();
                // 1000：检查是否标记地图首帧渲染
                reuseFinishDrawingMsg.what = 1000;
                reuseFinishDrawingMsg.obj = new WeakReference<>(nativeWindow);
                mMapController.recceConfig.sendMessageDelayed(reuseFinishDrawingMsg, SURFACE_CREATE_DELAY_MS);
            }
            mThreadManager.notifyAll();
            logInfo("[lifecycle] surfaceCreated and notifyAll"
                    + ", surface hashCode=" + hashHex(nativeWindow));
        }
    }

    /**
     * 通知 GLThread：surface 尺寸变更回调。
     */
    public final void onWindowResize(Object nativeWindow, int newWidth, int newHeight) {
        if (PatchProxy.isSupport(new Object[]{nativeWindow, newWidth, newHeight}, this, changeQuickRedirect, false,
                "8635d330e58b56d603269807d6df9cb6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{nativeWindow, newWidth, newHeight}, this, changeQuickRedirect, false,
                    "8635d330e58b56d603269807d6df9cb6");
            return;
        }
        logInfo("[lifecycle] onWindowResize");
        synchronized (mThreadManager) {
            // Sizes of zero or below leave all state untouched and the method returns without
            // waking anyone.
            if (newWidth > 0 && newHeight > 0) {
                long startTime = System.currentTimeMillis();
                surfaceWidth = newWidth;
                surfaceHeight = newHeight;
                // Re-queuing the window makes the render thread rebuild its EGL surface at the new
                // size, since createSurface destroys an existing surface for the same window
                // first.
                boolean isAdd = mEglHelper.nextSurfacesToCreate.add(nativeWindow);
                sizeChanged = true;
                requestRender = true;
                mRenderComplete = false;
                logInfo("[lifecycle] onWindowResize, surface hashCode=" + hashHex(nativeWindow)
                        + ", width=" + newWidth + ", height=" + newHeight
                        + ", mNextSurfacesToCreate=" + formatSurfaceSet(mEglHelper.nextSurfacesToCreate)
                        + ", isAdd=" + isAdd);
                // On the render thread the call returns before notifying or waiting, since waiting
                // for itself would never end.
                if (Thread.currentThread() == this) {
                    return;
                }
                mThreadManager.notifyAll();
                logInfo("[lifecycle] onWindowResize: notifyAll");

                // Waits for the frame at the new size: the render thread sets
                // mWantRenderNotification on the size change, and after that frame is drawn
                // validly and swapped, its next locked pass sets mRenderComplete.
                while (!(mExited || this.mPaused || mRenderComplete)) {
                    boolean isSurfaceMapEmpty = mEglHelper.surfaceMap.isEmpty();
                    // If drawing is impossible (for example no EGL context yet, or no created
                    // surface) the loop breaks at once instead of waiting for a frame that would
                    // not come.
                    boolean ableToDraw = (mHaveEglContext && (!isSurfaceMapEmpty) && readyToDraw3());
                    logInfo("[lifecycle] ableToDraw result=" + ableToDraw
                            + ", mHaveEglContext=" + mHaveEglContext
                            + ", mEglHelper.mSurfaceMap.isEmpty=" + isSurfaceMapEmpty);
                    if (!ableToDraw) {
                        break;
                    }
                    try {
                        logInfo("[lifecycle] onWindowResize waiting");
                        mThreadManager.wait();
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        logInfo("[lifecycle] onWindowResize, waiting exception=" + ex.getMessage());
                    }
                    logInfo("[lifecycle] onWindowResize finished, timeCost=" + (System.currentTimeMillis() - startTime));
                }
            }
        }
    }

    /**
     * 通知 GLThread：surface 销毁回调。
     */
    public final void onSurfaceDestroyed(Object nativeWindow) {
        long waitStartTime;
        synchronized (mThreadManager) {
            waitStartTime = System.currentTimeMillis();
            // Withdrawing the window from the pending-create set keeps a surface that is not yet
            // created from being built for a destroyed window.
            if (surfaceDestroyAnrFixOn) {
                boolean isRemove = mEglHelper.nextSurfacesToCreate.remove(nativeWindow);
                logInfo("[lifecycle] surfaceDestroyed, mNextSurfacesToCreate=" + formatSurfaceSet(mEglHelper.nextSurfacesToCreate)
                        + ", isRemove=" + isRemove);
            }
            // The window is queued and destroyed by the render thread on its next locked pass that
            // finds no queued event.
            boolean added = mEglHelper.surfacesToDestroy.add(nativeWindow);
            logInfo("[lifecycle] surfaceDestroyed, mSurfacesToDestroy=" + formatSurfaceSet(mEglHelper.surfacesToDestroy)
                    + ", isAdd=" + added);
            mThreadManager.notifyAll();
            logInfo("[lifecycle] surfaceDestroyed, and notifyAll"
                    + ", surface hashCode=" + hashHex(nativeWindow));

            // Waits until the render thread has removed the window from surfaceMap; a window that
            // never got an EGL surface is absent from the map, so the call returns without
            // waiting.
            while ((mEglHelper.surfaceMap.containsKey(nativeWindow)) && !this.mExited) {
                try {
                    logInfo("[lifecycle] surfaceDestroyed, waiting, mSurfaceMap.keySet=" + formatSurfaceSet(mEglHelper.surfaceMap.keySet()));
                    mThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logInfo("[lifecycle] surfaceDestroyed, waiting exception=" + ex.getMessage());
                }
            }
            logInfo("[lifecycle] surfaceDestroyed finished, timeCost=" + (System.currentTimeMillis() - waitStartTime));
        }
    }

    public final void requestExitAndWait() {
        long startTime = System.currentTimeMillis();
        // The live-thread count drops before waiting, as the logged value shows.
        logInfo("[lifecycle] requestExitAndWait, glThreadCount=" + GL_THREAD_COUNT.decrementAndGet());

        // Resources are released on the calling thread once the loop has exited. mExited is set
        // in run()'s finally before the thread ends, so join(200) covers only the last steps and
        // waits at most 200 ms.
        synchronized (mThreadManager) {
            this.mShouldExit = true;
            mThreadManager.notifyAll();
            logInfo("[lifecycle] requestExitAndWait, set mShouldExit=true, and notifyAll");
            while (!this.mExited) {
                try {
                    logInfo("[lifecycle] requestExitAndWait waiting");
                    mThreadManager.wait();
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logInfo("[lifecycle] requestExitAndWait, waiting exception=" + ex.getMessage());
                }
            }
        }
        // These steps run on the caller thread after the render loop has ended, so they never
        // overlap with drawing.
        mRenderSchedule.onRenderThreadStop();
        mRenderSchedule.destroy();
        mRenderer.releaseResources();
        // guardedRun's finally has already destroyed the EGL surfaces, so here the background
        // window has no holder left and only the Surface and SurfaceTexture are released.
        releaseBackgroundSurface();
        try {
            join(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logInfo("[lifecycle] requestExitAndWait finished, timeCost=" + (System.currentTimeMillis() - startTime));
    }

    ///////////////////////// 内部函数 /////////////////////////

    /**
     * 供外部线程投递任务到 GLThread 执行。
     *
     * @param r 需要在 GLThread 运行的 Runnable
     */
    @Override
    public final void queueEvent(Runnable r) {
        // A null Runnable is reported and dropped rather than thrown.
        if (r == null) {
            ReportManager.report(5, mMapController.getContext(), 23, mMapController.getMapKey(), "GLThread#queueEvent", 3102, "GLThread#queueEvent: Runnable must not be null");
            return;
        }
        synchronized (mThreadManager) {
            // Events queued after mShouldExit is set are never run, since guardedRun checks the
            // exit flag before taking from the queue.
            eventQueue.add(r);
            mThreadManager.notifyAll();
        }
    }

    @Override
    public final void run() {
        try {
            // However guardedRun ends, the finally marks the thread exited and wakes every waiter.
            guardedRun();
        } catch (InterruptedException ignored) {
            // 线程被中断时直接退出
        } finally {
            mThreadManager.onThreadExiting(this);
            logInfo("[lifecycle] threadExiting");
        }
    }

    private void requestReleaseEglContext() {
        // Caller must hold the mThreadManager monitor, since notifyAll without it throws
        // IllegalMonitorStateException.
        mShouldReleaseEglContext = true;
        mThreadManager.notifyAll();
    }

    private void logInfo(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "d7868ecbb95ee831af2b5a225c676eb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "d7868ecbb95ee831af2b5a225c676eb9");
            return;
        }
        // Every line carries the thread name, so output from several render threads can be told
        // apart.
        LogUtil.info(TAG_GL_THREAD + "(" + getName() + "), content=" + msg);
    }

    private void logWarning(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "4672a48a69be253ff3d849e826a8abd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "4672a48a69be253ff3d849e826a8abd7");
            return;
        }
        LogUtil.warn(TAG_GL_THREAD + "(" + getName() + "), content=" + msg);
    }

    private void logTrace(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false,
                "42bd103d8d8d82c5809810f00b4854c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false,
                    "42bd103d8d8d82c5809810f00b4854c3");
            return;
        }
        // Same output and level as logInfo.
        LogUtil.info(TAG_GL_THREAD + "(" + getName() + "), content=" + msg);
    }

    private static String formatSurfaceSet(Set<Object> surfaceSet) {
        if (PatchProxy.isSupport(new Object[]{surfaceSet}, null, changeQuickRedirect, true,
                "52b689c3c1b95fcac43b22ac5354d49c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{surfaceSet}, null, changeQuickRedirect, true,
                    "52b689c3c1b95fcac43b22ac5354d49c");
        }
        // A null set prints "null", an empty set "{}", and each element adds its hash and a
        // trailing comma, e.g. hashCodes 31 and 42 give "{1f,2a,}".
        if (surfaceSet == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        for (Object surface : surfaceSet) {
            sb.append(hashHex(surface)).append(",");
        }
        sb.append("}");
        return sb.toString();
    }

    private static String hashHex(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, null, changeQuickRedirect, true,
                "d89044cd9b3dc1e64f08f3c3169be95c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{obj}, null, changeQuickRedirect, true,
                    "d89044cd9b3dc1e64f08f3c3169be95c");
        }
        // Uses the identity shown by hashCode in hex, e.g. 255 gives "ff" and -1 gives "ffffffff".
        return obj == null ? "null" : Integer.toHexString(obj.hashCode());
    }

    private void setupRenderInvokerIfNeeded() {
        // Reads the controller into a local for the null check, but the calls below go through the
        // field again.
        MTMapController mapController = this.mMapController;
        if (mapController == null) {
            return;
        }
        // Called at the start of each outer loop pass, so while the controller is alive, the
        // initializer is loaded and the switch is on, onRenderThreadStart and setupRenderInvoker
        // are called again on every pass.
        if (!mapController.isDestroyed("MapRenderer.setupRenderInvoker") && MTMapInitializer.isLoaded()) {
            if (!MapConfig.getIsFirstRenderBlockOpt(mMapController.getRenderFunSwitch())) {
                return;
            }
            LogUtil.info("[MapRenderer] (新自研) setupRenderInvoker");
            mRenderSchedule.onRenderThreadStart();
            mMapController.mapRenderer.setupRenderInvoker();
        }
    }

    private boolean isAbleToDraw() {
        // Same test that onWindowResize runs inline: an EGL context, at least one created EGL
        // surface and readyToDraw3.
        boolean isSurfaceMapEmpty = mEglHelper.surfaceMap.isEmpty();
        boolean ableToDraw = (mHaveEglContext && (!isSurfaceMapEmpty) && readyToDraw3());
        logInfo("[lifecycle] ableToDraw result=" + ableToDraw
                + ", mHaveEglContext=" + mHaveEglContext
                + ", mEglHelper.mSurfaceMap.isEmpty=" + isSurfaceMapEmpty);
        return ableToDraw;
    }

    private boolean readyToDraw3() {
        if (mPaused) {
            LogUtil.info("[GLThread] readyToDraw() tobe false");
        }
        // Since && binds tighter than ||, it means: not paused, both sizes positive, and then
        // infinity render, or a pending requestRender, or continuous mode with a pending or
        // current surface. Example: 256x256, no request, mode 0 gives false and the thread waits;
        // mode 1 with a current surface gives true on every pass.
        return (!mPaused) && surfaceWidth > 0 && surfaceHeight > 0
                && (isInfinityRender() || requestRender
                || renderMode == RENDER_MODE_CONTINUOUSLY
                && ((!mEglHelper.nextSurfacesToCreate.isEmpty()) || (mEglHelper.currentSurface != null)));
    }

    private boolean shouldSkipRender() {
        // Always false.
        return false;
    }

    /////////////////////// Renderer Interface ///////////////////////

    /**
     * MapRenderer 需要实现的回调。
     */
    public interface Renderer {
        /**
         * 绘制一帧。
         *
         * @param gl   GL10 实例
         * @param recs 首帧耗时记录
         * @return true 表示本次渲染有效，随后交换缓冲区；false 表示无效
         */
        boolean drawFrame(GL10 gl, FirstFrameTimeRecord recs);

        /**
         * 设置 eglSwap 结果回调。
         */
        void onEglSurfaceHolderUpdated(SwapResultCallback swapResultCallback);

        /**
         * 通知 surface 尺寸变化。
         */
        void onSurfaceChanged(GL10 gl, int width, int height);

        /**
         * 通知创建 OpenGL 资源。
         */
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        /**
         * 释放 OpenGL 资源。
         */
        void releaseResources();

        /**
         * eglSwap 回调。
         */
        interface SwapResultCallback {
            /**
             * Receives the result code of an eglSwap.
             */
            void onSwapResult(int code);
        }
    }

    /////////////////////// SurfaceHolder ///////////////////////

    /**
     * 管理 Surface 与当前尺寸。
     */
    public static final class EglSurfaceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Immutable record of an EGL surface and the size it was created with; a resize replaces
         * the holder instead of changing it.
         */
        public final EGLSurface eglSurface;
        public final int width;
        public final int height;

        public EglSurfaceHolder(EGLSurface eglSurface, int width, int height) {
            this.eglSurface = eglSurface;
            this.width = width;
            this.height = height;
        }
    }
    
    /////////////////////// 主体逻辑 ///////////////////////

    /**
     * 创建用于离屏渲染的后台 surface。
     */
    public final void createBackgroundSurface() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "bcbc0be9f047a720d48e1f12b75408e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bcbc0be9f047a720d48e1f12b75408e3");
            return;
        }
        synchronized (mThreadManager) {
            LogUtil.info("[GLThread] background surfaceCreated");
            // A SurfaceTexture with texture name 0 and a 256x256 buffer backs a Surface used as an
            // off-screen window.
            backgroundSurfaceTexture = new SurfaceTexture(0);
            backgroundSurfaceTexture.setDefaultBufferSize(BACKGROUND_SURFACE_WIDTH, BACKGROUND_SURFACE_HEIGHT);

            backgroundSurface = new Surface(backgroundSurfaceTexture);

            // It goes through the same path as a visible window, and the resize sets surfaceWidth
            // and surfaceHeight, shared by the whole thread, to 256x256; the outer lock is
            // reentrant and any wait inside onWindowResize releases it.
            onSurfaceCreated(backgroundSurface, false);
            onWindowResize(backgroundSurface, BACKGROUND_SURFACE_WIDTH, BACKGROUND_SURFACE_HEIGHT);
        }
    }

    /**
     * 释放用于离屏渲染的后台 surface。
     */
    public final void releaseBackgroundSurface() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "49d166709bd4305f5c9184d2f5b93eff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "49d166709bd4305f5c9184d2f5b93eff");
            return;
        }
        synchronized (mThreadManager) {
            LogUtil.info("[GLThread] background surfaceReleased");

            if (backgroundSurface != null) {
                // Only a still-valid Surface gets an EGL destroy attempt, done directly on the
                // caller thread rather than through surfacesToDestroy.
                if (backgroundSurface.isValid()) {
                    mEglHelper.destroySurface(backgroundSurface);
                }
                backgroundSurface.release();
            }

            if (backgroundSurfaceTexture != null) {
                backgroundSurfaceTexture.release();
            }
        }
    }

    /**
     * 释放全部 EGL Surface 资源并解绑 EGLContext。
     * 在持有 mThreadManager 锁的情况下调用。
     */
    private void releaseSurfacesLocked() {
        // With an empty map nothing happens, and currentSurface is left as it is.
        if (!mEglHelper.surfaceMap.isEmpty()) {
            long timeCost = System.currentTimeMillis();
            // Destroys every holder and clears currentSurface, so makeCurrent fails until a new
            // surface is created.
            mEglHelper.destroyAllSurfaces();
            logInfo("[GLThread] stopEglSurfaceLocked, destroy mSurfaceMap, timeCost=" + (System.currentTimeMillis() - timeCost)
                    + ", mEglHelper.mSurfaceMap.keySet()=" + formatSurfaceSet(mEglHelper.surfaceMap.keySet()));
        }
    }

    /**
     * 仅释放 EGLContext 资源。
     * 在持有 mThreadManager 锁的情况下调用。
     */
    private void releaseEglContextLocked() {
        // Runs only while a context exists; the EGL object itself is kept, so startEgl can build a
        // new display and context later.
        if (mHaveEglContext) {
            logInfo("[GLThread] stopEglContextLocked, set mHaveEglContext = false");
            mEglHelper.terminateEgl();
            mHaveEglContext = false;
            mThreadManager.notifyEglContextReleased(this);
        }
    }

    private void guardedRun() throws InterruptedException {
        // Reset on entry so a restarted loop never believes an old context exists.
        mHaveEglContext = false;
        mWantRenderNotification = false;

        // Set after an explicit release so that one ready pass leaves the context down; a later
        // ready pass recreates it.
        boolean askedToReleaseEglContext = false;
        // Locals below carry decisions made under the lock into the unlocked part of the pass.
        Runnable event = null;
        // Owned by the render thread after the handoff; run either after a valid drawFrame or
        // early when not ready to draw.
        Runnable finishDrawingRunnable = null;
        GL10 gl = null;
        int w = 0;
        int h = 0;

        int swapError;
        long hasEglContextTs, ts;

        // Local copies of shared flags, taken under the lock so the unlocked drawing code never
        // reads fields other threads may be writing.
        boolean swapTimingRequested = false;
        boolean isReuseMapFirstRenderNotification = false;
        boolean isLostEGLContext = false;
        boolean createEglContext = false;
        boolean createGlInterface = false;
        // Local flag for calling onSurfaceChanged outside the lock; it shadows the field of the
        // same name.
        boolean sizeChanged = false;
        boolean createEglSurface = false;
        boolean wantRenderNotification = false;
        boolean doRenderNotification = false;
        // Keeps swap-error reporting to the first failure in this thread's lifetime.
        boolean swapErrorReported = false;

        try {
            // Each pass takes the lock, decides, leaves it, then either runs one event or does
            // surface work and one frame.
            while (true) {
                synchronized (mThreadManager) {
                    // Runs with the lock held at the start of every outer pass, before the exit
                    // check.
                    setupRenderInvokerIfNeeded();
                    while (true) {
                        // Exit wins over everything else: queued events and pending frames are
                        // abandoned and the finally below tears down EGL.
                        if (mShouldExit) {
                            logInfo("[Inner] glThread exit, mShouldExit=true");
                            return;
                        }

                        // A new record per new map times the first frame from this point; mIsPause
                        // is consumed here.
                        if (mNewMap) {
                            firstFrameRecord = new FirstFrameTimeRecord(mIsPause);
                            mNewMap = false;
                            mIsPause = false;
                            firstFrameRecord.recordToChildThread(System.currentTimeMillis());
                        }

                        // Copied before the event check so the request is not lost on a pass that
                        // only runs an event.
                        if (mSwapTimingRequested) {
                            mSwapTimingRequested = false;
                            swapTimingRequested = true;
                        }

                        // At most one event per pass, and it breaks out before pause
                        // acknowledgement and surface destruction; a long queue therefore delays
                        // onPause and onSurfaceDestroyed callers.
                        if (!eventQueue.isEmpty()) {
                            event = eventQueue.remove(0);
                            break;
                        }

                        // Update the pause state.
                        boolean pausing = false;
                        // pausing is true only on the pass where the state turns to paused, so
                        // surfaces are released once per pause.
                        if (mPaused != mRequestPaused) {
                            if (mRequestPaused) {
                                logInfo("[Inner] mPaused =" + mPaused);
                            }
                            pausing = mRequestPaused;
                            mPaused = mRequestPaused;
                            mThreadManager.notifyAll();
                            logInfo("[Inner] update the pause state, and notifyAll, mRequestPaused=" + mRequestPaused);
                        }

                        // Have we been asked to release our EGL context?
                        if (mShouldReleaseEglContext) {
                            // Explicit release destroys surfaces first, then the context, and
                            // remembers the request so the next ready pass does not rebuild it at
                            // once.
                            hasEglContextTs = System.currentTimeMillis();
                            releaseSurfacesLocked();
                            releaseEglContextLocked();
                            mShouldReleaseEglContext = false;
                            logInfo("[Inner] release EglContext and EGLSurface, timeCost=" + (System.currentTimeMillis() - hasEglContextTs));
                            askedToReleaseEglContext = true;
                        }

                        // Have we lost the EGL context?
                        if (isLostEGLContext) {
                            // Set after a swap returned EGL_CONTEXT_LOST; both surfaces and
                            // context are torn down so a fresh context is started on a later ready
                            // pass.
                            hasEglContextTs = System.currentTimeMillis();
                            releaseSurfacesLocked();
                            releaseEglContextLocked();
                            logInfo("[Inner] lost the EglContext, destroy EGLSurface and EGLContext, timeCost=" + (System.currentTimeMillis() - hasEglContextTs));
                            isLostEGLContext = false;
                        }

                        // Or if the application has paused us.
                        if (pausing && !mEglHelper.surfaceMap.isEmpty()) {
                            // On pause only the surfaces go; mHaveEglContext stays true so
                            // resuming needs new surfaces but not a new context.
                            hasEglContextTs = System.currentTimeMillis();
                            releaseSurfacesLocked();
                            logInfo("[Inner] when pausing, release the EGL surface, timeCost=" + (System.currentTimeMillis() - hasEglContextTs));
                        }

                        //清除surfacesToDestroy列表中的surface。surface wait结束的条件是surface从surfaceMap中清除
                        if (!mEglHelper.surfacesToDestroy.isEmpty()) {
                            // Each queued window is destroyed, a window without a holder just
                            // logs, and notifyAll wakes onSurfaceDestroyed callers whose windows
                            // are now gone from surfaceMap.
                            ts = System.currentTimeMillis();
                            Iterator<Object> it = mEglHelper.surfacesToDestroy.iterator();
                            while (it.hasNext()) {
                                mEglHelper.destroySurface(it.next());
                            }
                            mEglHelper.surfacesToDestroy.clear();
                            mThreadManager.notifyAll();
                            logInfo("[Inner] destroy EGLSurfaces in the surfacesToDestroy, and notifyAll, timeCost=" + (System.currentTimeMillis() - ts));
                        }

                        // Set after the swap of a frame that wanted notification, and published
                        // here on the following locked pass.
                        if (doRenderNotification) {
                            mWantRenderNotification = false;
                            mRenderComplete = true;
                            mThreadManager.notifyAll();
                            logInfo("[Inner] need to do render notification, and notifyAll");
                            doRenderNotification = false;
                        }

                        // Moved to a local so the reuse message is sent after the next successful
                        // swap, outside the lock.
                        if (mReuseMapFirstRenderNotification) {
                            mReuseMapFirstRenderNotification = false;
                            logInfo("[Inner] set isReuseMapFirstRenderNotification=true and mReuseMapFirstRenderNotification=false");
                            isReuseMapFirstRenderNotification = true;
                        }

                        // Only the latest runnable from requestRenderAndNotify is taken; clearing
                        // the field stops it from being run twice.
                        if (mFinishDrawingRunnable != null) {
                            finishDrawingRunnable = mFinishDrawingRunnable;
                            mFinishDrawingRunnable = null;
                            logInfo("[Inner] give mFinishDrawingRunnable to finishDrawingRunnable");
                        }

                        // Ready to draw?
                        if (readyToDraw3()) {
                            // If we didn't create an EGL context, try it now.
                            if (!mHaveEglContext) {
                                // The first ready pass after an explicit release only clears the
                                // flag, so the context is recreated on a later pass.
                                if (askedToReleaseEglContext) {
                                    logInfo("[Inner] set askedToReleaseEglContext=false");
                                    askedToReleaseEglContext = false;
                                } else {
                                    // A failure to start EGL wakes waiters and propagates to the
                                    // outer catch, which reports it and ends the thread.
                                    try {
                                        ts = System.currentTimeMillis();
                                        mEglHelper.startEgl();
                                        logInfo("[Inner] EglHelper is started, timeCost=" + (System.currentTimeMillis() - ts));
                                    } catch (RuntimeException ex) {
                                        // Waiters are woken so they can re-check their conditions
                                        // before the exception ends the loop.
                                        mThreadManager.notifyEglContextReleased(this);
                                        logWarning("[Inner] RuntimeException occurs, and notifyAll, exception=" + ex.getMessage());
                                        throw ex;
                                    }
                                    // A new context needs a new GL interface and a renderer
                                    // onSurfaceCreated call, both done outside the lock.
                                    mHaveEglContext = true;
                                    mThreadManager.notifyAll();
                                    createEglContext = true; //能进到这里表示未创建过EGlContext，因此置为true
                                    createGlInterface = true; //能进到这里表示未创建过EGlContext，因此置为true
                                    logInfo("[Inner] notifyAll, set mHaveEglContext=true, createEglContext=true, createGlInterface=true");
                                }
                            }

                            // Any pending window with a live context means surfaces are built and
                            // onSurfaceChanged is called for them.
                            if (mHaveEglContext && (!mEglHelper.nextSurfacesToCreate.isEmpty())) {
                                createEglSurface = true;
                                sizeChanged = true;
                                logInfo("[Inner] set createEglSurface=true and sizeChanged=true");
                            }

                            if (this.sizeChanged) {
                                // One size is copied for the whole batch, so every pending window
                                // is created with the size from the last onWindowResize; e.g.
                                // after the background surface is added, surfaces in the same
                                // batch get 256x256.
                                w = surfaceWidth;
                                h = surfaceHeight;
                                mWantRenderNotification = true;
                                // Only windows queued at the new size are rebuilt; without pending
                                // windows the existing surfaces keep their size.
                                if (!mEglHelper.nextSurfacesToCreate.isEmpty()) {
                                    createEglSurface = true;
                                }
                                this.sizeChanged = false;
                                logInfo("[Inner] set sizeChanged=false, w=" + w + ", h=" + h
                                        + ", mWantRenderNotification=true, mNextSurfacesToCreate="
                                        + formatSurfaceSet(mEglHelper.nextSurfacesToCreate));
                                sizeChanged = true;
                            }

                            // Breaks out to draw when a surface exists or is pending; with both
                            // empty it falls through to wait even if the thread is otherwise
                            // ready.
                            if (!(mEglHelper.surfaceMap.isEmpty() && mEglHelper.nextSurfacesToCreate.isEmpty())) {
                                // The request is consumed here, so in RENDER_MODE_WHEN_DIRTY a
                                // later pass waits for a new request.
                                requestRender = false;
                                mThreadManager.notifyAll();
                                // Pending windows move to surfacesToCreate, which only the render
                                // thread touches outside the lock.
                                mEglHelper.surfacesToCreate.addAll(mEglHelper.nextSurfacesToCreate);
                                mEglHelper.nextSurfacesToCreate.clear();
                                if (mWantRenderNotification) {
                                    wantRenderNotification = true;
                                }
                                break;
                            }
                        } else {
                            // When not ready, a held runnable is run at once so its caller is not
                            // left waiting for a frame that may not come.
                            if (finishDrawingRunnable != null) {
                                ts = System.currentTimeMillis();
                                LogUtil.debug("[[Inner]] Warning, !readyToDraw() but waiting for draw finished! Early reporting draw finished.");
                                finishDrawingRunnable.run();
                                finishDrawingRunnable = null;
                                logInfo("[Inner] run the finishDrawingRunnable, timeCost=" + (System.currentTimeMillis() - ts));
                            }
                        }
                        // Releases the monitor until some notifyAll; a ready pass with a surface
                        // breaks instead, so continuous mode draws pass after pass without
                        // waiting.
                        mThreadManager.wait();
                    }
                }

                // An event skips this pass's surface and drawing work; the loop re-enters the lock
                // afterwards.
                if (event != null) {
                    event.run();
                    event = null;
                    continue;
                }

                // Surfaces are created before the GL interface and renderer callbacks;
                // createSurface binds the context to each new surface, and the last one created
                // successfully becomes current.
                if (createEglSurface) {
                    ts = System.currentTimeMillis();
                    mEglHelper.createPendingSurfaces(w, h);
                    if (firstFrameRecord != null) {
                        firstFrameRecord.recordEglCreateSurface(ts);
                    }
                    createEglSurface = false;
                    logInfo("[Outer] create EGLSurface, timeCost=" + (System.currentTimeMillis() - ts));
                }

                // Wrapped for error checks or logging per glDebugFlags.
                if (createGlInterface) {
                    ts = System.currentTimeMillis();
                    gl = (GL10) mEglHelper.getGlInterface();
                    createGlInterface = false;
                    logInfo("[Outer] create GlInterface, timeCost=" + (System.currentTimeMillis() - ts));
                }

                // The renderer creates its GL resources once per new context, with the context
                // already bound to a surface.
                if (createEglContext) {
                    ts = System.currentTimeMillis();
                    mRenderSchedule.onRenderThreadStart();
                    mRenderer.onSurfaceCreated(gl, mEglHelper.eglConfig);
                    if (firstFrameRecord != null) {
                        firstFrameRecord.recordCreateEglContext(ts);
                    }
                    createEglContext = false;
                    logInfo("[Outer] create GlInterface, timeCost=" + (System.currentTimeMillis() - ts));
                }

                // Always after onSurfaceCreated in the same pass, with the w and h copied under
                // the lock.
                if (sizeChanged) {
                    ts = System.currentTimeMillis();
                    mRenderer.onSurfaceChanged(gl, w, h);
                    logInfo("[Outer] sizeChanged: w=" + w + ", h=" + h + ", timeCost=" + (System.currentTimeMillis() - ts));
                    sizeChanged = false;
                }

                // Without a current, bound surface nothing is drawn; requestRender is set again so
                // a later ready pass retries.
                if (!mEglHelper.makeCurrent()) {
                    this.requestRender = true;
                    continue;
                }

                long renderStart = System.currentTimeMillis();
                // Set once, at the first draw attempt of this thread.
                if (mStartRenderStallTime == 0) {
                    mStartRenderStallTime = renderStart;
                }
                
                // 开始渲染超过阈值后关闭无限帧率渲染
                long renderStallMs = renderStart - mStartRenderStallTime;
                // Example: first attempt at t = 1000 ms; every frame from t = 61000 ms on calls
                // setInfinityRender(false), so turning it on later lasts only one frame.
                if (renderStallMs >= FRAME_STALL_CHECK_INTERVAL_MS) {
                    setInfinityRender(false);
                }

                // A false result means no swap, no render notification, and the held runnable
                // stays for a later valid frame.
                boolean frameValid = mRenderer.drawFrame(gl, firstFrameRecord);
                if (frameValid) {
                    // Runs before the swap, while the frame's drawing is finished.
                    if (finishDrawingRunnable != null) {
                        ts = System.currentTimeMillis();
                        finishDrawingRunnable.run();
                        finishDrawingRunnable = null;
                        logInfo("[Outer] frame valid, and run finishDrawingRunnable, timeCost=" + (System.currentTimeMillis() - ts));
                    }
                    ts = System.currentTimeMillis();

                    // Returns EGL_SUCCESS, EGL_BAD_SURFACE when the current window has no usable
                    // holder, or the EGL error of a failed swap.
                    swapError = mEglHelper.swapBuffers();

                    // A requested swap timestamp is written only when the map view exists;
                    // otherwise the request stays for the next swap.
                    if (swapTimingRequested && mMapController.mapView != null) {
                        mMapController.mapView.recordTimestamp("MTMAP_MapSDK_eglSwapBuffer_endTime", System.currentTimeMillis());
                        swapTimingRequested = false;
                    }

                    if (firstFrameRecord != null) {
                        firstFrameRecord.recordEglSwap(ts);
                    }
                    switch (swapError) {
                        case EGL10.EGL_SUCCESS:
                            // A reused map posts the check message with the record's data;
                            // otherwise the first frame is reported and "what = 1001" posted, both
                            // holding only weak references to the window.
                            if (isReuseMapFirstRenderNotification) {
                                Message reuseMapFirstRenderMsg = Message.obtain();
                                if (firstFrameRecord != null) {
                                    firstFrameRecord.addBeanToMessage(reuseMapFirstRenderMsg);
                                }
                                // 1000：检查是否标记地图首帧渲染
                                reuseMapFirstRenderMsg.what = 1000;
                                reuseMapFirstRenderMsg.obj = new WeakReference<>(mEglHelper.currentSurface);
                                mMapController.recceConfig.sendMessage(reuseMapFirstRenderMsg);
                                isReuseMapFirstRenderNotification = false;
                            } else if (firstFrameRecord != null && mMapController != null && mMapController.mapView != null) {
                                // This branch needs a pending record, so a normal first-frame
                                // report happens once per new map.
                                firstFrameRecord.recordOnResumeTime(mMapController.mapView.getOnResumeTime());
                                firstFrameRecord.recordTotalConsumeTime();
                                firstFrameRecord.report(mMapController.getContext(), mMapController.mapView.getRenderType(),
                                        mMapController.getReportType(), mMapController.getReportScene(),
                                        mMapController.mapView.getPlatform(), mMapController.getMapKey(), mMapController.reuseCount);
                                mMapController.mapView.onFirstFrameReported();
                                Message firstFrameMsg = Message.obtain();
                                // 1001：地图首帧已渲染
                                firstFrameMsg.what = 1001;
                                firstFrameMsg.obj = new WeakReference<>(mEglHelper.currentSurface);
                                mMapController.recceConfig.sendMessage(firstFrameMsg);
                            }
                            // 地图加载完成后上报加载耗时
                            if (mMapController != null) {
                                // Called on every successful swap.
                                mMapController.reportMapLoadedTime();
                            }
                            // Clearing the record limits first-frame handling to the first
                            // successful swap after a new map.
                            firstFrameRecord = null;
                            break;
                        // Handled on the next locked pass, which tears down surfaces and context.
                        case EGL11.EGL_CONTEXT_LOST:
                            logWarning("[Outer] swap error, code=EGL_CONTEXT_LOST");
                            isLostEGLContext = true;
                            break;
                        default:
                            LogUtil.debug(TAG_GL_THREAD + " " + mEglHelper.formatEglError("eglSwapBuffers", swapError));
                            logWarning("[Outer] swap error, code=" + EglErrorNames.getErrorName(swapError));
                            synchronized (mThreadManager) {
                                long timeCost = System.currentTimeMillis();
                                // Other swap errors drop just the current surface under the lock;
                                // makeCurrent then fails until a new surface is created, and
                                // notifyAll wakes onSurfaceDestroyed waiters.
                                mEglHelper.destroySurface(mEglHelper.currentSurface);
                                mEglHelper.currentSurface = null; // 交换失败时，当前Surface置为无效
                                mThreadManager.notifyAll();
                                logWarning("[Outer] destroy mCurrentSurface, and notifyAll, timeCost=" + (System.currentTimeMillis() - timeCost));
                            }
                            break;
                    }
                    // Only the first failing swap is reported per thread, whatever its code.
                    if (swapError != EGL10.EGL_SUCCESS && !swapErrorReported) {
                        ReportManager.report(6, mMapController.getContext(), 23, mMapController.getMapKey(), "guardedRun", 3004, String.format(Locale.getDefault(), "swapError=%x", swapError));
                        swapErrorReported = true;
                    }
                    // After a successful swap the record is already null, so this collects codes
                    // only from failures before the first success.
                    if (firstFrameRecord != null && swapError != EGL10.EGL_SUCCESS) {
                        firstFrameRecord.addEglSwapErrorCodes(swapError);
                    }

                    // The notification is published on the next locked pass through
                    // doRenderNotification.
                    if (wantRenderNotification) {
                        logInfo("[Outer] set doRenderNotification=true and wantRenderNotification=false");
                        doRenderNotification = true;
                        wantRenderNotification = false;
                    }
                } else {
                    // Invalid frames are only counted while a first-frame record is pending.
                    if (firstFrameRecord != null) {
                        firstFrameRecord.incInvalidFrameCount();
                    }
                }
            }
        } catch (Exception e) {
            // Any Exception from the loop, including one thrown out of wait, is logged, reported
            // and ends the thread.
            String msg = TAG_GL_THREAD + " guardedRun: exception " + e.getMessage();
            logWarning(msg);
            ReportManager.report(6, mMapController.getContext(), 3, mMapController.getMapKey(), "guardedRun", 3102, msg);
            TextUtils.isEmpty("mt");
            return;
        } finally {
            synchronized (mThreadManager) {
                // Runs on the render thread before run() marks it exited, so requestExitAndWait
                // sees EGL already torn down.
                releaseSurfacesLocked();
                releaseEglContextLocked();
                logInfo("[lifecycle] stopEglSurfaceLocked and stopEglContextLocked");
            }
        }
    }

    private boolean isInfinityRender() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "05fc8173c7f3c9d4c2e27f82fcc6d413", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "05fc8173c7f3c9d4c2e27f82fcc6d413");
        }
        // Read by readyToDraw3 on the render thread under the lock.
        return mInfinityRender;
    }

    /**
     * 打开或关闭无限帧率渲染
     */
    public final void setInfinityRender(boolean infinityRender) {
        if (PatchProxy.isSupport(new Object[]{(byte) (infinityRender ? 1 : 0)}, this, changeQuickRedirect, false,
                "43d71817692209b82d788bca82a5911c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{(byte) (infinityRender ? 1 : 0)}, this, changeQuickRedirect, false,
                    "43d71817692209b82d788bca82a5911c");
            return;
        }
        // No notifyAll is sent, so turning infinity render on does not wake a waiting render
        // thread; it takes effect on its next wake.
        synchronized (mThreadManager) {
            if (infinityRender) {
                LogUtil.info(TAG_GL_THREAD + ": start infinity render");
            } else {
                LogUtil.info(TAG_GL_THREAD + ": stop infinity render");
            }
            mInfinityRender = infinityRender;
        }
    }

    /**
     * Holds the EGL objects and surface bookkeeping; its EGL calls run on the render thread
     * (except releaseBackgroundSurface), while callers only change the surface sets under the
     * monitor.
     */
    public static final class EglHelper {
        public static final String TAG_EGL_HELPER = "[EglHelper]";
        /**
         * EGL attribute key for the requested client API version; contextAttrs follows it with 3,
         * then 2 on fallback.
         */
        public static final int CONTEXT_CLIENT_VERSION_ATTRIB = 0x3098;
        public static ChangeQuickRedirect changeQuickRedirect;

        public EGL10 egl;
        public EGLDisplay eglDisplay;
        public EGLConfig eglConfig;
        public EGLContext eglContext;
        /**
         * The native window whose EGL surface makeCurrent and swapBuffers use; null means no frame
         * can be drawn.
         */
        public Object currentSurface;
        public int glDebugFlags;
        /**
         * 新建 Surface 后尚未交换过缓冲区
         */
        public boolean firstSwapPending;
        /**
         * Only the terminator, so window surfaces get default attributes.
         */
        public final int[] surfaceAttribs = {
                EGL10.EGL_NONE
        };
        /**
         * Maps each native window to its created EGL surface; onSurfaceDestroyed waits until its
         * window is gone from here.
         */
        public final Map<Object, EglSurfaceHolder> surfaceMap = new HashMap<>();
        /**
         * Insertion order is kept, so in a batch the last window added is created last and becomes
         * current.
         */
        public final Set<Object> nextSurfacesToCreate = new LinkedHashSet<>();
        /**
         * Filled from nextSurfacesToCreate under the lock and emptied by createPendingSurfaces
         * outside it.
         */
        public final Set<Object> surfacesToCreate = new LinkedHashSet<>();
        /**
         * Windows whose EGL surfaces the render thread should destroy on its next locked pass.
         */
        public final Set<Object> surfacesToDestroy = new LinkedHashSet<>();

        private EglHelper() {
        }

        public final void startEgl() {
            logInfo("[EglHelper] start");
            // Uses the process-wide EGL10 instance and the default display.
            egl = (EGL10) EGLContext.getEGL();
            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

            if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
                logWarning("[EglHelper] eglGetDisplay fail, mEglDisplay=EGL10.EGL_NO_DISPLAY");
                throw new RuntimeException("MTMAP GLThread eglGetDisplay failed");
            }

            // eglInitialize writes the major and minor EGL version into this array.
            int[] version = new int[2];
            if (!egl.eglInitialize(eglDisplay, version)) {
                logWarning("[EglHelper] eglInitialize fail");
                throw new RuntimeException("MTMAP GLThread eglInitialize failed");
            }

            // 未能创建 OpenGL 3.0 Context 时回退到 2.0
            boolean fallbackToGl2 = true;
            // The chosen config is reused for the context and every window surface.
            eglConfig = new EGLConfigChooser(true).chooseConfig(egl, eglDisplay);

            // A 3.0 context is tried first; an exception or EGL_NO_CONTEXT leads to the 2.0
            // attempt below.
            int[] contextAttrs = new int[]{
                    CONTEXT_CLIENT_VERSION_ATTRIB, 3,
                    EGL10.EGL_NONE};
            try {
                long ts = System.currentTimeMillis();
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig,
                        EGL10.EGL_NO_CONTEXT, contextAttrs);
                logInfo("[EglHelper] egl create context, timeCost=" + (System.currentTimeMillis() - ts));
            } catch (Exception e) {
                e.printStackTrace();
                logWarning("[EglHelper] 使用 OpenGL 3.0 创建 openGL Context 失败：" + e.getLocalizedMessage());
                eglContext = null;
            }
            if (eglContext != null && eglContext != EGL10.EGL_NO_CONTEXT) {
                fallbackToGl2 = false;
            } else {
                // Overwrites only the version value, keeping the attribute key and terminator.
                contextAttrs[1] = 2;
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig,
                        EGL10.EGL_NO_CONTEXT, contextAttrs);
                logInfo("[EglHelper] 当前使用的 OpenGL 版本是 2.0，当前设备支持的 OpenGL 版本是："
                        + GlVersionInfo.getGlVersion());
            }
            // Both attempts failed, so the EGL error is thrown; guardedRun then notifies waiters
            // and ends.
            if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                eglContext = null;
                throwEglError("createContext");
            }
            // Reported only when the 2.0 fallback was used.
            if (fallbackToGl2) {
                RenderTimeReporter.reportGlVersion(AppContextHolder.getContext(), "2");
            }
            logInfo("[EglHelper] start finished");
        }

        private void logInfo(String msg) {
            LogUtil.info("[GLThread], content=" + msg);
        }

        private void logWarning(String msg) {
            LogUtil.warn("[GLThread], content=" + msg);
        }

        public final boolean createPendingSurfaces(int w, int h) {
            logInfo("[EglHelper] createSurface mSurfacesToCreate=" + GLThread.formatSurfaceSet(surfacesToCreate));

            // Returns false when nothing is pending.
            if (surfacesToCreate.isEmpty()) {
                return false;
            }
            boolean result = false;
            // Each window is tried once; a failed window is dropped with the rest and is rebuilt
            // only if queued again.
            Iterator<Object> it = surfacesToCreate.iterator();
            while (it.hasNext()) {
                Object surface = it.next();

                // Only the last window's result is returned, e.g. first succeeds and second fails
                // gives false though the first is in surfaceMap and current.
                result = createSurface(surface, w, h);
                logInfo("[EglHelper] createSurface, surface hashCode=" + GLThread.hashHex(surface) + ", result=" + result);
            }
            surfacesToCreate.clear();//有效的 surface 已经记录在surfaceMap中
            logInfo("[EglHelper] createSurface finished");
            return result;
        }

        private boolean makeCurrent() {
            //没有待make current的surface配置时，返回失败
            if (currentSurface == null) {
                logInfo("[EglHelper] current surface invalidate with null mCurrentSurface");
                return false;
            }

            //检查surface有有效性，返回失败
            EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(currentSurface);
            // A current window whose surface was destroyed has no holder and cannot be drawn.
            if (eglSurfaceHolder == null) {
                logInfo("[EglHelper] current surface invalidate with null eglSurfaceHolder");
                return false;
            }

            // Binds the context to the same surface for draw and read on every frame, since
            // destroySurface unbinds it.
            if (!egl.eglMakeCurrent(eglDisplay, eglSurfaceHolder.eglSurface, eglSurfaceHolder.eglSurface, eglContext)) {
                logInfo("[EglHelper] current surface invalidate with eglMakeCurrent failed");
                return false;
            }

            return true;
        }

        private boolean createSurface(Object nativeWindow, int w, int h) {
            // Requires startEgl to have run; without it this throws and the outer catch ends the
            // thread.
            if (egl == null) {
                logWarning("[EglHelper] egl not initialized");
                throw new RuntimeException("MTMAP GLThread egl not initialized");
            }
            if (eglDisplay == null) {
                logWarning("[EglHelper] eglDisplay not initialized");
                throw new RuntimeException("MTMAP GLThread eglDisplay not initialized");
            }
            if (eglConfig == null) {
                logWarning("[EglHelper] mEglConfig not initialized");
                throw new RuntimeException("MTMAP GLThread mEglConfig not initialized");
            }

            // An existing surface for the same window is destroyed first, so a resize replaces
            // rather than leaks it.
            EglSurfaceHolder oldEglSurfaceHolder = surfaceMap.get(nativeWindow);
            if (oldEglSurfaceHolder != null && oldEglSurfaceHolder.eglSurface != null && oldEglSurfaceHolder.eglSurface != EGL10.EGL_NO_SURFACE) {
                destroySurface(nativeWindow);
            }

            EGLSurface newEglSurface = null;
            // A null window leaves newEglSurface null and fails at the check below.
            if (nativeWindow != null) {
                try {
                    /*
                     * Create an EGL surface we can render into.
                     */
                    newEglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, nativeWindow, surfaceAttribs);
                } catch (Exception e) {
                    LogUtil.warn(TAG_EGL_HELPER + " eglCreateWindowSurface failed, message=" + e.getMessage() + ", eglError=" + egl.eglGetError());
                    logWarning(TAG_EGL_HELPER + " eglCreateWindowSurface failed, exception is " + Log.getStackTraceString(e)
                            + ", eglError=" + egl.eglGetError());
                    return false;
                }
            }

            // EGL_BAD_NATIVE_WINDOW gets its own error log; any failure returns false without
            // touching surfaceMap.
            if (newEglSurface == null || newEglSurface == EGL10.EGL_NO_SURFACE) {
                int error = egl.eglGetError();
                if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                    LogUtil.error(TAG_EGL_HELPER + " createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
                }
                logWarning("[EglHelper] eglSurface is invalid, error=" + error);
                return false;
            }

            /*
            * Before we can issue GL commands, we need to make sure
            * the context is current and bound to a surface.
            */
            if (!egl.eglMakeCurrent(eglDisplay, newEglSurface, newEglSurface, eglContext)) {
                logWarning("[EglHelper] eglMakeCurrent failed, error=" + egl.eglGetError());
                return false;
            }

            logInfo("[EglHelper] createSurface success" +
                    ", surface hashCode=" + hashHex(nativeWindow) +
                    ", width=" + w + ", height=" + h +
                    ", eglSurface=" + newEglSurface);

            // Success records the creation size, marks a swap as pending for the new surface and
            // makes this window current, so the last successful creation wins.
            surfaceMap.put(nativeWindow, new EglSurfaceHolder(newEglSurface, w, h));
            firstSwapPending = true;
            currentSurface = nativeWindow;

            return true;
        }

        private GL getGlInterface() {
            // Debug wrapping happens only when bit 1 or 2 is set.
            GL gl = eglContext.getGL();
            // 调试标志：1 检查 GL 错误，2 记录 GL 调用
            if ((glDebugFlags & 3) != 0) {
                // Example: flags 2 wraps with configFlags 0 and a LogLineWriter, flags 3 adds the
                // error check, flags 0 returns the plain interface.
                int configFlags = 0;
                Writer log = null;
                if ((glDebugFlags & 1) != 0) {
                    configFlags |= GLDebugHelper.CONFIG_CHECK_GL_ERROR;
                }
                if ((glDebugFlags & 2) != 0) {
                    log = new LogLineWriter();
                }
                gl = GLDebugHelper.wrap(gl, configFlags, log);
            }

            return gl;
        }

        private int swapBuffers() {
            //当前surface失效
            EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(currentSurface);
            // A current window without a holder is cleared so later frames fail fast in
            // makeCurrent.
            if (eglSurfaceHolder == null) {
                currentSurface = null;
                return EGL10.EGL_BAD_SURFACE;
            }

            EGLSurface surface = eglSurfaceHolder.eglSurface;
            if (surface == EGL10.EGL_NO_SURFACE || surface == null) {
                return EGL10.EGL_BAD_SURFACE;
            }

            // On failure the EGL error is returned; guardedRun maps EGL_CONTEXT_LOST to teardown
            // and other codes to dropping the current surface.
            if (!egl.eglSwapBuffers(eglDisplay, surface)) {
                return egl.eglGetError();
            }
            // Cleared by the first successful swap after a surface is created.
            if (firstSwapPending) {
                firstSwapPending = false;
            }
            return EGL10.EGL_SUCCESS;
        }

        public final void destroyAllSurfaces() {
            logInfo("[EglHelper] destroySurface, set mCurrentSurface = null, , mSurfaceMap.keySet=" + GLThread.formatSurfaceSet(surfaceMap.keySet()));
            // Iterates a copy because destroySurface removes entries, which would break a live
            // iteration over the key set.
            Iterator<Object> iterator = new HashSet<>(surfaceMap.keySet()).iterator();
            while (iterator.hasNext()) {
                destroySurface(iterator.next());
            }
            currentSurface = null;
        }

        private void destroySurface(Object nativeWindow) {
            String surfaceHashHex = hashHex(nativeWindow);

            EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(nativeWindow);
            // An unknown window is a no-op apart from the warning.
            if (eglSurfaceHolder == null) {
                logWarning("[EglHelper] destroySurface fail, eglSurfaceHolder == null, surface hashCode=" + surfaceHashHex);
                return;
            }
            EGLSurface eglSurface = eglSurfaceHolder.eglSurface;
            // A holder without a valid surface is left in the map.
            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                logWarning("[EglHelper] destroySurface fail, eglSurface == null or eglSurface == EGL10.EGL_NO_SURFACE, surface hashCode=" + surfaceHashHex);
                return;
            }

            // The context is unbound before destroying so it is never current on a destroyed
            // surface; the next frame rebinds through makeCurrent.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);

            if (!egl.eglDestroySurface(eglDisplay, eglSurface)) {
                logInfo("[EglHelper] could not destroy egl surface, surface hashCode=" + surfaceHashHex);
            }

            logInfo("[EglHelper] destroySurface with surface hashCode=" + surfaceHashHex);

            // Removal happens even when eglDestroySurface failed, and it is what
            // onSurfaceDestroyed waits for.
            surfaceMap.remove(nativeWindow);
        }

        public final void terminateEgl() {
            // The context is destroyed before the display it belongs to is terminated.
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = null;
                logInfo(TAG_GL_THREAD + " eglHelper finish, set mEglContext=null");
            }
            // A null display here means terminate has already run, so repeated calls do nothing.
            if (eglDisplay != null) {
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
                logInfo(TAG_GL_THREAD + " eglHelper finish, set mEglDisplay=null");
            }
        }

        private void throwEglError(String function) {
            // Reads the pending EGL error and throws it as a RuntimeException with the formatted
            // message.
            throwEglErrorCode(function, egl.eglGetError());
        }

        private void throwEglErrorCode(String function, int error) {
            String message = formatEglError(function, error);
            throw new RuntimeException(message);
        }

        private void logTaggedEglError(String tag, String function, int error) {
            LogUtil.debug("[" + tag + "] " + formatEglError(function, error));
        }

        public final String formatEglError(String function, int error) {
            // Example: formatEglError("eglSwapBuffers", code) gives "MTMap GLThread eglSwapBuffers
            // failed: " followed by the code's name.
            return "MTMap GLThread " + function + " failed: "
                    + EglErrorNames.getErrorName(error);
        }
    }

    /**
     * Turns GL call logging written as a character stream into one verbose log entry per line.
     */
    public static final class LogLineWriter extends Writer {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds the current partial line; emptied after each line is logged.
         */
        public final StringBuilder buffer = new StringBuilder();

        @Override
        public final void close() {
            // close and flush both emit the partial line, so a trailing line without a newline is
            // not lost.
            flushLine();
        }

        @Override
        public final void flush() {
            flushLine();
        }

        @Override
        public final void write(char[] data, int start, int count) {
            if (PatchProxy.isSupport(new Object[]{data, start, count}, this, changeQuickRedirect, false,
                    "8fe96f19dcbec65ab5304546f7a9256f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{data, start, count}, this, changeQuickRedirect, false,
                        "8fe96f19dcbec65ab5304546f7a9256f");
                return;
            }
            // Newlines end a line and are not logged; e.g. "ab\ncd" logs "ab" and keeps "cd" until
            // the next newline, flush or close.
            for (int i = 0; i < count; ++i) {
                char c = data[start + i];
                if (c == '\n') {
                    flushLine();
                } else {
                    buffer.append(c);
                }
            }
        }

        private void flushLine() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                    "42e2663e13136d7eac5d19d075b28f6c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                        "42e2663e13136d7eac5d19d075b28f6c");
                return;
            }
            // Empty lines are skipped, so "\n\n" logs nothing.
            if (buffer.length() > 0) {
                LogUtil.verbose(buffer.toString());
                buffer.delete(0, buffer.length());
            }
        }
    }

    /**
     * Its monitor is the lock for all shared GLThread state; each GLThread creates its own
     * manager, so the lock is per thread.
     */
    public static final class GLThreadManager {

        public static ChangeQuickRedirect changeQuickRedirect;

        public static String TAG_GL_THREAD_MANAGER = "[GLThreadManager]";

        /**
         * Synchronized on the same monitor the callers wait on, so setting mExited and notifyAll
         * reach every waiter.
         */
        public final synchronized void onThreadExiting(GLThread thread) {
            if (PatchProxy.isSupport(new Object[]{thread}, this, changeQuickRedirect, false,
                    "f8e39561bd87dd9d8d974deb3552d98c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{thread}, this, changeQuickRedirect, false,
                        "f8e39561bd87dd9d8d974deb3552d98c");
                return;
            }
            // The only place that sets mExited; it ends every caller wait loop.
            thread.mExited = true;
            notifyAll();
            thread.logInfo(TAG_GL_THREAD_MANAGER + " threadExiting set mExited=true, and notifyAll");
        }

        public final void notifyEglContextReleased(GLThread thread) {
            if (PatchProxy.isSupport(new Object[]{thread}, this, changeQuickRedirect, false,
                    "46b3d88281462f13a4618782a3f8d4f8", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{thread}, this, changeQuickRedirect, false,
                        "46b3d88281462f13a4618782a3f8d4f8");
                return;
            }
            // Not synchronized itself, so callers must already hold this monitor, as
            // releaseEglContextLocked and the startEgl failure path do.
            notifyAll();
            thread.logInfo(TAG_GL_THREAD_MANAGER + " releaseEglContextLocked notifyAll");
        }

        /**
         * Private, so only the enclosing GLThread creates managers.
         */
        private GLThreadManager() {
        }
    }

    static {
        Paladin.record(6673325115181093487L);
    }
}
