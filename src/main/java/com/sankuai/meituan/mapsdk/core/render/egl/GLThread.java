/*
 * Runs a dedicated rendering thread that owns one EGL context and a set of EGL window surfaces,
 * and drives a GLRenderer through them. Other threads never call EGL here: they set flags or queue
 * Runnables under the glThreadManager monitor and call notifyAll, and some lifecycle calls (pause,
 * resume, resize, surface removal, exit) then wait on that monitor until the thread reports
 * progress. guardedRun is the consumer: inside the lock it picks one action per pass (exit, run
 * one queued event, release or destroy surfaces, or prepare a frame), and outside the lock it
 * creates surfaces, fires the renderer callbacks, draws, swaps and reports first-frame timings.
 * EglHelper holds the EGL objects and the pending create and destroy sets that link the two sides.
 */
package com.sankuai.meituan.mapsdk.core.render.egl;

import android.graphics.SurfaceTexture;
import android.opengl.GLDebugHelper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.sankuai.meituan.mapsdk.core.MapImpl;
import com.sankuai.meituan.mapsdk.core.MapViewImpl;
import com.sankuai.meituan.mapsdk.core.render.MapRenderer;
import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.config.MapConfig;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.report.RenderTimeReporter;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;

import java.io.Writer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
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
 * GL线程，负责 {@code gl} 事件生产和消费。
 */
public final class GLThread extends Thread {

    /**
     * Log prefixes: INNER_TAG marks steps taken inside the locked decision loop of guardedRun,
     * OUTER_TAG marks steps after it, and LIFECYCLE_TAG marks calls made from other threads.
     */
    public static final String GL_THREAD_TAG = "[GLThread]";
    public static final String INNER_TAG = "[Inner]";
    public static final String OUTER_TAG = "[Outer]";
    public static final String LIFECYCLE_TAG = "[Lifecycle]";

    // Debug flags
    public static final boolean DEBUG_LIFECYCLE = false;
    public static final boolean DEBUG_THREAD = false;
    public static final boolean DEBUG_RENDER = false;
    public static final boolean DEBUG_SURFACE = false;
    public static final boolean DEBUG_EGL = false;
    public static final boolean DEBUG_EVENT = false;

    /**
     * Both defaults match the 256 x 256 buffer size and resize that onSurfaceCreated gives the
     * background SurfaceTexture.
     */
    public static final int DEFAULT_WIDTH = 256;
    public static final int DEFAULT_HEIGHT = 256;
    /**
     * Integer division gives 16 ms, not 16.67, for one frame at 60 fps.
     */
    public static final long FRAME_INTERVAL_MS = 1000L / 60;
    /**
     * One minute; once the time since fpsStartTime reaches this, each drawn frame switches
     * forceRender off.
     */
    public static final long FPS_CHECK_INTERVAL_MS = 60000;

    /**
     * Values accepted by setRenderMode; readyToDraw only lets continuous mode draw without a
     * request when a surface exists or is pending.
     */
    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;
    /**
     * Bit flags for eglHelper.debugFlags; createGl wraps the GL interface with GLDebugHelper when
     * either bit is set, and they combine, e.g. 3 turns on both GL error checks and call logging.
     */
    public static final int DEBUG_CHECK_GL_ERROR = 1;
    public static final int DEBUG_LOG_GL_CALLS = 2;

    /**
     * gl组件当前渲染线程总数
     */
    public static final AtomicInteger GL_THREAD_COUNT = new AtomicInteger(0);
    /**
     * 新建 GLThread 的序号，用于线程名
     */
    public static int threadCount = 0;

    /**
     * 后台渲染使用的 {@code SurfaceTexture} 与 {@code Surface}
     */
    public SurfaceTexture surfaceTexture;
    /**
     * Off-screen window target built by onSurfaceCreated from surfaceTexture and released by
     * onSurfaceReleased; it is registered through addSurface like any view surface.
     */
    public Surface surface;
    public EGLSurface eglSurface;

    /**
     * Set by requestSwapTimeRecord; the GL thread moves it into its local needSwapRecord so one
     * timestamp is taken after the next swap.
     */
    public boolean isSwapTimeRequested;
    /**
     * shouldExit is set by requestExitAndWait and checked first on every pass of the locked loop;
     * exited is set by GLThreadManager.threadExiting when run ends, and every waiting caller stops
     * waiting once it is true.
     */
    public boolean shouldExit;
    public boolean exited;
    /**
     * requestPaused is the wish set by onPause and onResume; paused is the state the GL thread
     * copies from it inside the lock, so callers waiting on paused know the thread has seen the
     * change.
     */
    public boolean requestPaused;
    public boolean paused;
    /**
     * True between a successful startEgl and releaseEglContextLocked; guardedRun and
     * releaseEglContextLocked are what change it.
     */
    public boolean haveEglContext;
    /**
     * One-shot request from requestReleaseEglContext; the loop releases surfaces and context, then
     * clears it.
     */
    public boolean askedToReleaseEglContext;
    /**
     * Set by addSurface when the map needs a surface delay; the loop turns it into a local flag so
     * the first successful swap sends a Message with what 10 carrying the first-frame record.
     */
    public boolean reuseMapFirstRenderNotification;
    /**
     * firstFrameRecordPending is set by addSurface and makes the loop start a new
     * FirstFrameTimeRecord; recordRequested, set by onPause, is passed to that record's
     * constructor and then cleared.
     */
    public boolean firstFrameRecordPending;
    public boolean recordRequested;
    /**
     * Set by the GL thread on the pass after a notified frame was swapped; onResume and
     * onWindowResize wait on it, and requesters reset it to false.
     */
    public boolean renderComplete;

    /**
     * 首帧耗时记录
     */
    public FirstFrameTimeRecord firstFrameRecord;
    /**
     * Monitor guarding every shared field here; all waits and notifyAll calls in this class use
     * this one object.
     */
    public final GLThreadManager glThreadManager = new GLThreadManager();
    /**
     * 上一次渲染的时间点
     */
    public long lastRenderTime = 0;
    /**
     * 首次渲染的时间，渲染持续超过 {@link #FPS_CHECK_INTERVAL_MS} 后关闭强制渲染。
     */
    public long fpsStartTime = 0;
    /**
     * 是否需要记录 {@code eglSwapBuffer} 结束的时间，为 {@code true} 则在方法中获取时间戳，且只获取一次。
     * {@link #requestSwapTimeRecord()} 被调用时会被重新赋值为 {@code true}。
     */
    public boolean forceRender = false;
    /**
     * FIFO of Runnables for the GL thread; the loop removes one per pass and runs it outside the
     * lock before any drawing is considered.
     */
    public ArrayList<Runnable> eventQueue = new ArrayList<>();
    /**
     * Set by onWindowResize; it starts true, but drawing still waits until viewWidth and
     * viewHeight are positive. guardedRun has a local of the same name that means call
     * onSurfaceChanged before the next frame.
     */
    public boolean sizeChanged = true;
    /**
     * Handed to a local in guardedRun under the lock, then run once after the next valid frame, or
     * early if the thread is not ready to draw.
     */
    public Runnable finishDrawingRunnable = null;
    /**
     * Starts at 1; decrementCount never takes it below zero.
     */
    public int activeCount = 1;
    /**
     * Read once from MapConfig for the map key; when true, removeSurface also drops the surface
     * from the pending-creation set.
     */
    public final boolean isSurfaceDestroyAnrFixOn;
    public EglHelper eglHelper;
    /**
     * GLRenderer subclass whose queueEvent and requestRender feed this thread's event queue and
     * render flag.
     */
    public final GLRenderer mapRender;
    public int viewWidth;
    public int viewHeight;
    /**
     * Cleared when the loop breaks out to draw; a failed checkCurrentSurface sets it again so the
     * frame stays requested.
     */
    public boolean renderRequest;
    public int renderMode;
    public boolean wantRenderNotification;

    /**
     * Names the thread with a sequence number, e.g. the first one is mtmap_gl#0, and counts it in
     * GL_THREAD_COUNT; it starts in continuous mode with a pending render request but draws
     * nothing until a positive size arrives.
     */
    public GLThread(final MapImpl mapImpl) {
        super("mtmap_gl#" + threadCount++);
        isSurfaceDestroyAnrFixOn = MapConfig.isSurfaceDestroyAnrFixOn(mapImpl.mapKey);
        eglHelper = new EglHelper();
        mapRender = new GLRenderer(mapImpl) {
            @Override
            public final void queueEvent(final Runnable r) {
                // A null Runnable is reported through ReportManager and dropped instead of being
                // queued.
                if (r == null) {
                    ReportManager.reportEvent(5, GLThread.this.getMapRender().nativeObserver.mapViewImpl.getContext(),
                            3,
                            GLThread.this.getMapRender().nativeObserver.mapKey, "queueEvent",
                            3102,
                            "MapRender#queueEvent: Runnable must not be null");
                } else {
                    // Adding under the monitor and notifying wakes the GL thread if it is blocked
                    // in its single wait.
                    synchronized (GLThread.this.glThreadManager) {
                        GLThread.this.eventQueue.add(r);
                        GLThread.this.glThreadManager.notifyAll();
                    }
                }
            }

            @Override
            public final void requestRender() {
                // Only sets the flag; readyToDraw turns it into a frame once the size is positive
                // and a surface exists or is pending.
                synchronized (GLThread.this.glThreadManager) {
                    GLThread.this.renderRequest = true;
                    GLThread.this.glThreadManager.notifyAll();
                    if (GLThread.this.isDebugLogging()) {
                        GLThread.this.logVerbose(GL_THREAD_TAG + " requestRender" + ": " + "notifyAll");
                    }
                }
            }

        };
        viewWidth = 0;
        viewHeight = 0;
        renderRequest = true;
        renderMode = RENDERMODE_CONTINUOUSLY;
        wantRenderNotification = false;
        logDebug(LIFECYCLE_TAG + " GLThread create" + ", glThreadCount=" + GL_THREAD_COUNT.addAndGet(1) + ", surfaceDestroyAnrFixOn=" + isSurfaceDestroyAnrFixOn);
    }

    private void incrementCount() {
        activeCount = activeCount + 1;
    }

    private void decrementCount() {
        if (activeCount > 0) {
            activeCount = activeCount - 1;
        }
    }

    private int getCount() {
        return activeCount;
    }

    private GLRenderer getMapRender() {
        return mapRender;
    }

    /**
     * debugFlags only take effect when createGl next runs, which happens after a new EGL context
     * is created.
     */
    private void setRenderFlags(int flags) {
        eglHelper.debugFlags = flags;
    }

    private int getRenderFlags() {
        return eglHelper.debugFlags;
    }

    @Override
    public final void run() {
        // However guardedRun ends, threadExiting marks the thread exited and wakes the monitor, so
        // the waits in onPause, onResume, removeSurface and requestExitAndWait end.
        try {
            guardedRun();
        } catch (InterruptedException e) {
            // fall thru and exit normally
        } finally {
            glThreadManager.threadExiting(this);
            logDebug(LIFECYCLE_TAG + " threadExiting");
        }
    }

    private void releaseEglSurfaceLocked() {
        // Callers hold glThreadManager. destroySurfaces destroys every EGLSurface and clears
        // currentSurface; with an empty map nothing happens.
        if (!eglHelper.surfaceMap.isEmpty()) {
            final long destroySurfaceStartTime = System.currentTimeMillis();
            eglHelper.destroySurfaces();
            logDebug(GL_THREAD_TAG + " stopEglSurfaceLocked" + ", destroy mSurfaceMap"
                    + ", timeCost=" + (System.currentTimeMillis() - destroySurfaceStartTime)
                    + ", mEglHelper.mSurfaceMap.keySet()=" + formatSurfaceSet(eglHelper.surfaceMap.keySet()));
        }
    }

    /**
     * 创建后台渲染用的 SurfaceTexture 与 Surface，并设置 buffer 大小
     */
    public final void onSurfaceCreated() {
        // Holds the monitor for the whole setup so addSurface and onWindowResize run as one step;
        // onWindowResize re-adds the same surface, which the LinkedHashSet ignores, and then waits
        // for a frame only if drawing is already possible.
        synchronized (glThreadManager) {
            LogUtil.info("[GLThread] background surfaceCreated");
            // Creates a SurfaceTexture with texture name 0 as the background render target and
            // sizes its buffer to 256 x 256 before the Surface wraps it.
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.setDefaultBufferSize(256, 256);
            surface = new Surface(surfaceTexture);
            addSurface(surface);
            onWindowResize(surface, 256, 256);
        }
    }

    public final void onSurfaceReleased() {
        synchronized (glThreadManager) {
            LogUtil.info("[GLThread] background surfaceReleased");
            // Only a valid Surface goes to removeSurface, which blocks until the GL thread has
            // destroyed its EGLSurface; the Surface and texture are released after that, so the
            // EGLSurface is gone before its window is.
            if (surface != null) {
                if (surface.isValid()) {
                    removeSurface(surface);
                }
                surface.release();
            }
            if (surfaceTexture != null) {
                surfaceTexture.release();
            }
        }
    }

    private void releaseEglContextLocked() {
        // Releases the context at most once per start: finishEgl destroys it and terminates the
        // display, then waiting threads are woken.
        if (haveEglContext) {
            logDebug(GL_THREAD_TAG + " stopEglContextLocked" + ", set mHaveEglContext = false");
            eglHelper.finishEgl();
            haveEglContext = false;
            glThreadManager.releaseEglContextLocked(this);
        }
    }

    private void guardedRun() throws InterruptedException {
        // The locals below carry decisions made inside the lock to the drawing steps run after it;
        // only this thread sees them.
        haveEglContext = false;
        wantRenderNotification = false;
        logDebug("[GLThread] guarded run start");

        GL10 gl = null;

        // Set when a swap reports EGL_CONTEXT_LOST; the next locked pass then drops every surface
        // and the context.
        boolean needReportGlError = false;
        boolean doRenderNotification = false;
        // Set after an explicit context release so the next ready pass skips startEgl once instead
        // of recreating the context straight away.
        boolean eglContextReleaseRequested = false;
        boolean createEglInterface = false;
        boolean createEglSurface = false;
        boolean createEglContext = false;
        // Shadows the field: this local means call onSurfaceChanged with w and h before drawing,
        // and is set both by a resize and by any pending surface.
        boolean sizeChanged = false;
        boolean needSwapRecord = false;
        boolean doReuseMapFirstRenderNotification = false;
        // Limits swap-error reporting to the first failure in the life of this thread.
        boolean swapErrorReported = false;
        // Records that the frame being drawn was requested with a render notification, so
        // renderComplete is signalled on the pass after its swap.
        boolean pendingRenderNotification = false;
        Runnable finishDrawingRunnable = null;

        // Size captured from viewWidth and viewHeight under the lock and used for surface creation
        // and onSurfaceChanged.
        int w = 0;
        int h = 0;
        Runnable event = null;
        try {
            while (true) {
                // Each outer pass takes the lock, decides, and then either returns, runs one
                // event, or breaks out to draw.
                synchronized (glThreadManager) {
                    final GLRenderer render = getMapRender();
                    if (render != null && render.nativeObserver != null) {
                        final MapRenderer mapRenderer = render.mapRenderer;
                        // With the first-render-block option on for this render key, the scheduler
                        // is made current and the renderer set up at the start of every outer
                        // pass, including after each event and each frame.
                        if (mapRenderer != null && MapConfig.getIsFirstRenderBlockOpt(mapRenderer.getRenderKey())) {
                            LogUtil.debug("[MapRender] setupRenderInvoker");
                            render.makeSchedulerCurrent();
                            render.mapRenderer.setupRender();
                        }
                    }

                    while (true) {
                        // Exit is checked before anything else, so queued events are not run once
                        // exit is requested; the finally block still releases EGL.
                        if (shouldExit) {
                            logDebug(INNER_TAG + " glThread exit, mShouldExit=true");
                            return;
                        }

                        // A new record starts when a surface was added, timestamped now; it lives
                        // until the first successful swap sets it back to null.
                        if (firstFrameRecordPending) {
                            firstFrameRecord = new FirstFrameTimeRecord(recordRequested);
                            firstFrameRecordPending = false;
                            recordRequested = false;
                            firstFrameRecord.recordToChildThread(System.currentTimeMillis());
                        }

                        // Moves the request into a local so the timestamp is taken after the next
                        // swap without holding the lock.
                        if (isSwapTimeRequested) {
                            isSwapTimeRequested = false;
                            needSwapRecord = true;
                        }

                        // One event per pass: it runs after leaving the lock and the loop comes
                        // straight back here, so every queued event runs before the next frame is
                        // drawn.
                        if (!eventQueue.isEmpty()) {
                            event = eventQueue.remove(0);
                            break;
                        }

                        // 更新暂停状态
                        boolean pausing;
                        // pausing is true only on the pass where paused flips to true, so surfaces
                        // are released once on entering pause; notifyAll lets onPause and onResume
                        // see the new state.
                        if (paused != requestPaused) {
                            if (requestPaused) {
                                logDebug(INNER_TAG + " " + "mPaused =" + paused);
                            }
                            pausing = requestPaused;
                            paused = requestPaused;
                            glThreadManager.notifyAll();
                            logDebug(INNER_TAG + " update the pause state, and notifyAll"
                                    + ", mRequestPaused=" + requestPaused);
                        } else {
                            pausing = false;
                        }

                        // Surfaces are destroyed before the context because destroySurface uses
                        // the display and context that finishEgl clears.
                        if (askedToReleaseEglContext) {
                            final long startTime = System.currentTimeMillis();
                            releaseEglSurfaceLocked();
                            releaseEglContextLocked();
                            askedToReleaseEglContext = false;
                            logDebug(INNER_TAG + " release EglContext and EGLSurface"
                                    + ", timeCost=" + (System.currentTimeMillis() - startTime));
                            eglContextReleaseRequested = true;
                        }

                        // EGL 上下文丢失后销毁 EGLSurface 与 EGLContext
                        if (needReportGlError) {
                            // After a lost context both the surfaces and the context are torn
                            // down, so the next ready pass starts EGL again.
                            final long startTime = System.currentTimeMillis();
                            releaseEglSurfaceLocked();
                            releaseEglContextLocked();
                            logDebug(INNER_TAG + " lost the EglContext, destroy EGLSurface and EGLContext"
                                    + ", timeCost=" + (System.currentTimeMillis() - startTime));
                            needReportGlError = false;
                        }

                        // The context is kept while paused; only the window surfaces are
                        // destroyed.
                        if (pausing && !eglHelper.surfaceMap.isEmpty()) {
                            final long startTime = System.currentTimeMillis();
                            releaseEglSurfaceLocked();
                            logDebug(INNER_TAG + " when pausing" + ", release the EGL surface"
                                    + ", timeCost=" + (System.currentTimeMillis() - startTime));
                        }

                        // Surfaces queued by removeSurface are destroyed here on the GL thread;
                        // notifyAll wakes the removeSurface caller, which stops waiting once the
                        // surface has left surfaceMap.
                        if (!eglHelper.surfacesToDestroy.isEmpty()) {
                            final long startTime = System.currentTimeMillis();
                            for (final Object surface : eglHelper.surfacesToDestroy) {
                                eglHelper.destroySurface(surface);
                            }
                            eglHelper.surfacesToDestroy.clear();
                            glThreadManager.notifyAll();
                            logDebug(INNER_TAG + " destroy EGLSurfaces in the surfacesToDestroy, and notifyAll"
                                    + ", timeCost=" + (System.currentTimeMillis() - startTime));
                        }

                        // Set on the pass after a notified frame was swapped; renderComplete wakes
                        // onResume and onWindowResize waiters.
                        if (doRenderNotification) {
                            wantRenderNotification = false;
                            renderComplete = true;
                            glThreadManager.notifyAll();
                            logDebug(INNER_TAG + " need to do render notification, and notifyAll");
                            doRenderNotification = false;
                        }

                        // Copied into a local so the message is sent on the first successful swap
                        // after the surface was added.
                        if (reuseMapFirstRenderNotification) {
                            reuseMapFirstRenderNotification = false;
                            logDebug(INNER_TAG + " set isReuseMapFirstRenderNotification=true"
                                    + " and mReuseMapFirstRenderNotification=false");
                            doReuseMapFirstRenderNotification = true;
                        }

                        // Takes the finish callback under the lock so a later
                        // setFinishDrawingRunnable can install a new one.
                        if (this.finishDrawingRunnable != null) {
                            finishDrawingRunnable = this.finishDrawingRunnable;
                            this.finishDrawingRunnable = null;
                            logDebug(INNER_TAG + " give mFinishDrawingRunnable to finishDrawingRunnable");
                        }

                        if (readyToDraw()) {
                            if (!haveEglContext) {
                                // The first ready pass after an explicit release only clears the
                                // flag and creates no context.
                                if (eglContextReleaseRequested) {
                                    logDebug(INNER_TAG + " set askedToReleaseEglContext=false");
                                    eglContextReleaseRequested = false;
                                } else {
                                    // A startEgl failure wakes waiters and is rethrown; the outer
                                    // catch reports it and the thread ends.
                                    try {
                                        long startEglTime = System.currentTimeMillis();
                                        eglHelper.startEgl();
                                        logDebug(INNER_TAG + " EglHelper is started" + ", timeCost=" + (System.currentTimeMillis() - startEglTime));
                                    } catch (RuntimeException t) {
                                        glThreadManager.releaseEglContextLocked(this);
                                        logError(INNER_TAG + " RuntimeException occurs, and notifyAll, exception=" + t.getMessage());
                                        throw t;
                                    }
                                    // With a fresh context, the GL interface and the
                                    // onSurfaceCreated callback are redone after leaving the lock.
                                    haveEglContext = true;
                                    glThreadManager.notifyAll();
                                    logDebug(INNER_TAG + " notifyAll, set mHaveEglContext=true, createEglContext=true, createGlInterface=true");
                                    createEglContext = true;
                                    createEglInterface = true;
                                }
                            }

                            // Any pending surface forces surface creation and an onSurfaceChanged
                            // call even when the size did not change.
                            if (haveEglContext && !eglHelper.nextSurfacesToCreate.isEmpty()) {
                                logDebug(INNER_TAG + " set createEglSurface=true and sizeChanged=true");
                                createEglSurface = true;
                                sizeChanged = true;
                            }

                            // A resize captures the size and asks for a render notification, e.g.
                            // onWindowResize(s, 1080, 1920) gives w = 1080 and h = 1920 for
                            // createSurface and onSurfaceChanged.
                            if (this.sizeChanged) {
                                w = viewWidth;
                                h = viewHeight;
                                wantRenderNotification = true;
                                if (!eglHelper.nextSurfacesToCreate.isEmpty()) {
                                    createEglSurface = true;
                                }
                                this.sizeChanged = false;
                                logDebug(INNER_TAG + " set sizeChanged=false" + ", w=" + w + ", h=" + h
                                        + ", mWantRenderNotification=true"
                                        + ", mNextSurfacesToCreate=" + formatSurfaceSet(eglHelper.nextSurfacesToCreate));
                                sizeChanged = true;
                            }

                            // Drawing needs an existing or pending surface. Pending surfaces move
                            // to surfacesToCreate so they are created without the lock, and
                            // renderRequest is consumed here; with no surface at all the thread
                            // waits even when ready.
                            boolean surfaceMapHasElement = !eglHelper.surfaceMap.isEmpty();
                            if (surfaceMapHasElement || !eglHelper.nextSurfacesToCreate.isEmpty()) {
                                renderRequest = false;
                                glThreadManager.notifyAll();
                                eglHelper.surfacesToCreate.addAll(eglHelper.nextSurfacesToCreate);
                                eglHelper.nextSurfacesToCreate.clear();
                                if (wantRenderNotification) {
                                    pendingRenderNotification = true;
                                }
                                break;
                            }
                        } else if (finishDrawingRunnable != null) {
                            // Not ready to draw but a finish callback is waiting: it is run now so
                            // the thread that set it is not left waiting on a frame.
                            final long startTime = System.currentTimeMillis();
                            LogUtil.warn(INNER_TAG + " Warning, !readyToDraw() but waiting for"
                                    + " draw finished! Early reporting draw finished.");
                            finishDrawingRunnable.run();
                            logDebug(INNER_TAG + " run the finishDrawingRunnable" + ", timeCost=" + (System.currentTimeMillis() - startTime));
                            finishDrawingRunnable = null;
                        }
                        // By design, this is the only place in a GLThread thread where we wait().
                        glThreadManager.wait();
                    } // end of while (true)
                } // end of synchronized (glThreadManager)

                // Events run outside the lock, so other threads can take the monitor while an
                // event is running.
                if (event != null) {
                    event.run();
                    event = null;
                    continue;
                }

                // Order matters: createSurface makes each new EGLSurface current, and the GL
                // interface and onSurfaceCreated that follow need a current context.
                if (createEglSurface) {
                    final long startTime = System.currentTimeMillis();
                    eglHelper.createSurface(w, h);
                    if (firstFrameRecord != null) {
                        firstFrameRecord.recordEglCreateSurface(startTime);
                    }
                    logDebug(OUTER_TAG + " create EGLSurface" + ", timeCost=" + (System.currentTimeMillis() - startTime));
                    createEglSurface = false;
                }

                if (createEglInterface) {
                    final long startTime = System.currentTimeMillis();
                    gl = (GL10) eglHelper.createGl();
                    logDebug(OUTER_TAG + " create GlInterface" + ", timeCost=" + (System.currentTimeMillis() - startTime));
                    createEglInterface = false;
                }

                // onSurfaceCreated is called once per new context, with the config chosen by
                // startEgl.
                if (createEglContext) {
                    final long startTime = System.currentTimeMillis();
                    getMapRender().onSurfaceCreated(gl, eglHelper.eglConfig);
                    if (firstFrameRecord != null) {
                        firstFrameRecord.recordCreateEglContext(startTime);
                    }
                    logDebug(OUTER_TAG + " create EGLContext" + ", timeCost=" + (System.currentTimeMillis() - startTime));
                    createEglContext = false;
                }

                // onSurfaceChanged gets the size captured under the lock, not the live fields,
                // which other threads may have changed since.
                if (sizeChanged) {
                    final long startTime = System.currentTimeMillis();
                    getMapRender().onSurfaceChanged(gl, w, h);
                    logDebug(OUTER_TAG + " sizeChanged" + ": " + "w=" + w + ", h=" + h
                            + ", timeCost=" + (System.currentTimeMillis() - startTime));
                    sizeChanged = false;
                }

                // checkCurrentSurface binds the current surface again; if there is none or
                // eglMakeCurrent fails, the frame is skipped and renderRequest is set for the next
                // pass.
                final boolean currentSurfaceValid = eglHelper.checkCurrentSurface();
                if (!currentSurfaceValid) {
                    renderRequest = true;
                } else {
                    long currentRenderTime = System.currentTimeMillis();
                    // fpsStartTime is set by the first drawable pass and never reset, e.g. with
                    // fpsStartTime = 1000 a frame at 61000 is 60000 ms later, so force rendering
                    // is switched off from then on.
                    if (fpsStartTime == 0) {
                        fpsStartTime = currentRenderTime;
                    }
                    // 持续渲染超过一分钟后关闭强制渲染
                    if (currentRenderTime - fpsStartTime >= FPS_CHECK_INTERVAL_MS) {
                        setForceRender(false);
                    }
                    lastRenderTime = currentRenderTime;
                    // 渲染一帧
                    if (getMapRender().renderFrame(gl, firstFrameRecord, false)) {
                        // renderFrame returning true means a frame was drawn and must be shown;
                        // the finish callback runs before the swap.
                        if (finishDrawingRunnable != null) {
                            final long startTime = System.currentTimeMillis();
                            finishDrawingRunnable.run();
                            finishDrawingRunnable = null;
                            logDebug(OUTER_TAG + " frame valid, and run finishDrawingRunnable"
                                    + ", timeCost=" + (System.currentTimeMillis() - startTime));
                        }

                        // do swapBuffers here, eglSwapBuffer
                        final long startTime = System.currentTimeMillis();
                        // Swap errors come back as EGL codes rather than exceptions and are
                        // handled in the switch below.
                        final int errorCode = eglHelper.swapBuffers();
                        // The timestamp is written only after the first swap that follows
                        // requestSwapTimeRecord.
                        if (needSwapRecord && getMapRender().nativeObserver != null && getMapRender().nativeObserver.mapViewImpl != null) {
                            getMapRender().nativeObserver.mapViewImpl.recordTimestamp("MTMAP_MapSDK_eglSwapBuffer_endTime", System.currentTimeMillis());
                            needSwapRecord = false;
                        }
                        if (firstFrameRecord != null) {
                            firstFrameRecord.recordEglSwap(startTime);
                        }
                        switch (errorCode) {
                            case EGL10.EGL_SUCCESS:
                                // On the surface-delay path the record travels with a Message
                                // whose what is 10, and the upload in the other branch is not done
                                // for this frame.
                                if (doReuseMapFirstRenderNotification) {
                                    Message msg = Message.obtain();
                                    if (firstFrameRecord != null) {
                                        firstFrameRecord.addBeanToMessage(msg);
                                    }
                                    msg.what = 10;
                                    msg.obj = new WeakReference<>(eglHelper.currentSurface);
                                    getMapRender().nativeObserver.handler.sendMessage(msg);
                                    doReuseMapFirstRenderNotification = false;
                                } else if (firstFrameRecord != null
                                        && getMapRender().nativeObserver != null
                                        && getMapRender().nativeObserver.mapViewImpl != null) {
                                    // Otherwise the record is completed with resume and total
                                    // times, uploaded, and a Message with what 11 is sent; since
                                    // the record is cleared right after, this happens once per
                                    // record.
                                    final MapImpl mapImpl = getMapRender().nativeObserver;
                                    firstFrameRecord.recordOnResumeTime(mapImpl.mapViewImpl.getOnResumeStartTime());
                                    firstFrameRecord.recordTotalConsumeTime();
                                    firstFrameRecord.uploadRecord(mapImpl.mapViewImpl,
                                            mapImpl.needsSurfaceDelay(), mapImpl.getReportExtra(),
                                            mapImpl.getPlatform(),
                                            mapImpl.mapKey, mapImpl.traceId);
                                    Message msg = Message.obtain();
                                    msg.what = 11;
                                    msg.obj = new WeakReference<>(eglHelper.currentSurface);
                                    getMapRender().nativeObserver.handler.sendMessage(msg);
                                }

                                // The first-render time is reported at most once per map, measured
                                // from the first map view timestamp to now.
                                final MapImpl nativeObserver = getMapRender().nativeObserver;
                                if (nativeObserver != null
                                        && nativeObserver.firstRenderReportOn
                                        && !nativeObserver.firstRenderReported) {
                                    // 首帧渲染完成时间
                                    final long firstRenderTime = nativeObserver.mMapView.getTimestamps()[0];
                                    final long tempFirstRenderTime = System.currentTimeMillis();
                                    final MapViewImpl mapViewImpl = nativeObserver.mapViewImpl;
                                    MapViewOptions mapViewOptions;
                                    final String businessTag;
                                    if (mapViewImpl != null && (mapViewOptions = mapViewImpl.getMapViewOptions()) != null) {
                                        businessTag = mapViewOptions.getBusinessTag();
                                    } else {
                                        businessTag = null;
                                    }
                                    // 上报首帧耗时
                                    RenderTimeReporter.reportFirstRender(nativeObserver.getPlatform(), nativeObserver.mapKey,
                                            firstRenderTime, tempFirstRenderTime, businessTag);
                                    nativeObserver.firstRenderReported = true;
                                }

                                // set firstFrameRecord to null when report success
                                firstFrameRecord = null;
                                break;

                            // A lost context is not handled here; the flag makes the next locked
                            // pass tear EGL down.
                            case EGL11.EGL_CONTEXT_LOST:
                                logError("[Outer] swap error" + ", code=EGL_CONTEXT_LOST");
                                needReportGlError = true;
                                break;

                            default:
                                // Other errors drop only the current EGLSurface, under the lock
                                // because removeSurface reads surfaceMap; notifyAll wakes a
                                // removeSurface caller waiting for that surface.
                                eglHelper.logEglError("GLThread", "eglSwapBuffers", errorCode);
                                logError("[Outer] swap error" + ", code=" + EglErrorNames.getErrorName(errorCode));
                                synchronized (glThreadManager) {
                                    final long destroyStartTime = System.currentTimeMillis();
                                    eglHelper.destroySurface(eglHelper.currentSurface);
                                    eglHelper.currentSurface = null;
                                    glThreadManager.notifyAll();
                                    logError("[Outer] destroy mCurrentSurface, and notifyAll" + ", timeCost=" + (System.currentTimeMillis() - destroyStartTime));
                                }
                                break;
                        }

                        // 非EGL_SUCCESS的情况上报
                        if (errorCode != EGL10.EGL_SUCCESS) {
                            // Only the first failing swap is reported, with the code in hex; later
                            // failures are still added to any open first-frame record.
                            if (!swapErrorReported) {
                                ReportManager.reportEvent(6, getMapRender().nativeObserver.mapViewImpl.getContext(),
                                        3, "", "guardedRun",
                                        3004, String.format(Locale.getDefault(),
                                                "renderLayer=%s&swapError=%x", "TextureView", errorCode));
                                swapErrorReported = true;
                            }
                            if (firstFrameRecord != null) {
                                // 记录交换失败的错误码
                                firstFrameRecord.addEglSwapErrorCodes(errorCode);
                            }
                        }
                        // The notification is deferred to the next locked pass, which sets
                        // renderComplete whether or not the swap succeeded.
                        if (pendingRenderNotification) {
                            logDebug(OUTER_TAG + " set doRenderNotification=true and wantRenderNotification=false");
                            doRenderNotification = true;
                            pendingRenderNotification = false;
                        }
                    } else {
                        // 未绘制有效帧，记录无效帧次数
                        if (firstFrameRecord != null) {
                            // Frames where renderFrame returned false count as invalid in the
                            // first-frame record.
                            firstFrameRecord.addFrameInvalidCount();
                        }
                    }
                } // end of onDrawFrame
            } // end of while (true)
        } catch (Exception e) {
            // Any exception ends the loop: it is logged and reported with the map key, then EGL is
            // released in finally and run marks the thread exited.
            String tag = GL_THREAD_TAG + " guardedRun";
            String msg = tag + ": " + "exception " + e.getMessage();
            logError(msg);
            ReportManager.reportEvent(6, getMapRender().nativeObserver.mapViewImpl.getContext(),
                    3, getMapRender().nativeObserver.mapKey, "guardedRun",
                    3102, msg);
        } finally {
            synchronized (glThreadManager) {
                // Under the lock because removeSurface and the lifecycle waits read surfaceMap and
                // haveEglContext.
                releaseEglSurfaceLocked();
                releaseEglContextLocked();
                logDebug(LIFECYCLE_TAG + " stopEglSurfaceLocked and stopEglContextLocked");
            }
        } // end of try...finally
    }

    /**
     * 是否已有 EGL 上下文和 EGLSurface 且可以绘制。
     */
    private boolean ableToDraw() {
        // Used by onWindowResize to decide whether waiting for a frame makes sense: it needs a
        // context, at least one created EGLSurface, and readyToDraw.
        final boolean surfaceMapEmpty = eglHelper.surfaceMap.isEmpty();
        final boolean ableToDraw = haveEglContext && !surfaceMapEmpty && readyToDraw();
        logDebug(LIFECYCLE_TAG + " ableToDraw result=" + ableToDraw
                + ", mHaveEglContext=" + haveEglContext
                + ", mEglHelper.mSurfaceMap.isEmpty=" + surfaceMapEmpty);
        return ableToDraw;
    }

    /**
     * 未暂停、尺寸有效，且有强制渲染、渲染请求或连续渲染下有可用 surface 时可以绘制。
     */
    private boolean readyToDraw() {
        // Logs only; the paused check itself is in the return expression.
        if (paused) {
            LogUtil.debug("[GLThread] readyToDraw() tobe false");
        }
        // && binds tighter than ||, so continuous mode alone is not enough: it needs a pending or
        // current surface. E.g. width 1080, height 1920, not paused, when-dirty mode, no request
        // and no force render gives false and the thread waits.
        return !paused && viewWidth > 0 && viewHeight > 0
                && (shouldForceRender() || renderRequest
                || renderMode == RENDERMODE_CONTINUOUSLY
                && (!eglHelper.nextSurfacesToCreate.isEmpty() || eglHelper.currentSurface != null));
    }

    private boolean shouldForceRender() {
        return forceRender;
    }

    /**
     * Sets the rendering mode. See {@link #RENDERMODE_CONTINUOUSLY} and
     * {@link #RENDERMODE_WHEN_DIRTY}.
     */
    public final void setRenderMode(final int renderMode) {
        // Only 0 and 1 are accepted; anything else throws before the lock is taken.
        if (renderMode < RENDERMODE_WHEN_DIRTY || renderMode > RENDERMODE_CONTINUOUSLY) {
            throw new IllegalArgumentException("MTMAP GLThread invalid renderMode:" + renderMode);
        }
        synchronized (glThreadManager) {
            this.renderMode = renderMode;
            glThreadManager.notifyAll();
            logDebug(GL_THREAD_TAG + " set renderMode=" + renderMode + ", and notifyAll");
        }
    }

    private int getRenderMode() {
        synchronized (glThreadManager) {
            return renderMode;
        }
    }

    /**
     * Same effect as the renderer's requestRender, without the verbose log.
     */
    public final void requestRender() {
        synchronized (glThreadManager) {
            renderRequest = true;
            glThreadManager.notifyAll();
        }
    }

    public final void setFinishDrawingRunnable(final Runnable finishDrawingRunnable) {
        synchronized (glThreadManager) {
            // Ignored on the GL thread itself; otherwise a notified render is requested and the GL
            // thread runs the callback after the next valid frame.
            if (Thread.currentThread() == this) {
                return;
            }
            wantRenderNotification = true;
            renderRequest = true;
            renderComplete = false;
            this.finishDrawingRunnable = finishDrawingRunnable;
            glThreadManager.notifyAll();
            logDebug(GL_THREAD_TAG + "set mWantRenderNotification = true"
                    + ", mRequestRender = true"
                    + ", mRenderComplete = false"
                    + String.format(", mFinishDrawingRunnable=%s", this.finishDrawingRunnable)
                    + ", and notifyAll");
        }
    }

    /**
     * Only queues the surface; the GL thread creates its EGLSurface on a later drawable pass.
     * Adding a surface already in the set changes nothing there but still restarts the first-frame
     * record.
     */
    public final void addSurface(Object surface) {
        synchronized (glThreadManager) {
            firstFrameRecordPending = true;
            boolean flag = eglHelper.nextSurfacesToCreate.add(surface);
            logDebug(LIFECYCLE_TAG + " surfaceCreated" + ", mNextSurfacesToCreate=" + formatSurfaceSet(eglHelper.nextSurfacesToCreate) + ", isAdd=" + flag);
            // When the map needs a surface delay, a Message with what 10 and a weak reference to
            // the surface is also posted 300 ms later, besides the one sent after the first swap.
            if (getMapRender().nativeObserver.needsSurfaceDelay()) {
                reuseMapFirstRenderNotification = true;
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = new WeakReference<>(surface);
                getMapRender().nativeObserver.handler.sendMessageDelayed(msg, 300);
            }
            glThreadManager.notifyAll();
            logDebug(LIFECYCLE_TAG + " surfaceCreated and notifyAll" + ", surface hashCode=" + describeSurface(surface));
        }
    }

    /**
     * Builds a debug string of hex hash codes, e.g. surfaces hashing to 255 and 256 give {ff,100,}
     * with a trailing comma; a null set gives null.
     */
    private static String formatSurfaceSet(final Set<Object> surfaceSet) {
        final String result;
        if (surfaceSet == null) {
            result = "null";
        } else {
            final StringBuilder sb = new StringBuilder();
            sb.append("{");
            for (final Object surface : surfaceSet) {
                sb.append(describeSurface(surface));
                sb.append(",");
            }
            sb.append("}");
            result = sb.toString();
        }
        return result;
    }

    private static String describeSurface(final Object surface) {
        final String result;
        if (surface == null) {
            result = "null";
        } else {
            result = Integer.toHexString(surface.hashCode());
        }
        return result;
    }


    /**
     * Blocks the caller until the GL thread has destroyed this surface's EGLSurface or has exited;
     * if no EGLSurface was ever created it returns right after queuing.
     */
    public final void removeSurface(final Object surface) {
        synchronized (glThreadManager) {
            final long onSurfaceTextureDestroyStartTime = System.currentTimeMillis();
            // Without this step a surface still pending creation could be turned into an
            // EGLSurface by the GL thread after this call returns.
            if (isSurfaceDestroyAnrFixOn) {
                final boolean isRemove = eglHelper.nextSurfacesToCreate.remove(surface);
                logDebug(LIFECYCLE_TAG + " surfaceDestroyed" + ", mNextSurfacesToCreate=" + formatSurfaceSet(eglHelper.nextSurfacesToCreate) + ", isRemove=" + isRemove);
            }
            final boolean isAdd = eglHelper.surfacesToDestroy.add(surface);
            logDebug(LIFECYCLE_TAG + " surfaceDestroyed" + ", mSurfacesToDestroy=" + formatSurfaceSet(eglHelper.surfacesToDestroy) + ", isAdd=" + isAdd);
            glThreadManager.notifyAll();
            logDebug(LIFECYCLE_TAG + " surfaceDestroyed"
                    + ", and notifyAll"
                    + ", surface hashCode=" + describeSurface(surface));
            // 等待 GL 线程销毁该 surface
            while (eglHelper.surfaceMap.containsKey(surface) && !exited) {
                // An interrupt restores the flag and the loop keeps waiting, so only the surface
                // leaving the map or the thread exiting ends the wait.
                try {
                    logDebug(LIFECYCLE_TAG + " surfaceDestroyed, waiting, mSurfaceMap.keySet=" + formatSurfaceSet(eglHelper.surfaceMap.keySet()));
                    glThreadManager.wait();
                } catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logDebug(LIFECYCLE_TAG + " surfaceDestroyed, waiting exception=" + ex.getMessage());
                }
            }
            logDebug(LIFECYCLE_TAG + " surfaceDestroyed finished, timeCost=" + (System.currentTimeMillis() - onSurfaceTextureDestroyStartTime));
        }
    }

    /**
     * Always false, so the verbose logs guarded by it are skipped.
     */
    private boolean isDebugLogging() {
        return false;
    }

    private void logDebug(final String content) {
        LogUtil.debug(GL_THREAD_TAG + "(" + getName() + ")" + ", content=" + content);
    }

    private void logError(final String content) {
        LogUtil.severe(GL_THREAD_TAG + "(" + getName() + ")" + ", content=" + content);
    }

    private void logVerbose(final String content) {
        LogUtil.debug(GL_THREAD_TAG + "(" + getName() + ")" + ", content=" + content);
    }

    /**
     * Blocks until the GL thread has copied the pause into paused or has exited; recordRequested
     * is handed to the next first-frame record.
     */
    public final void onPause() {
        logDebug(LIFECYCLE_TAG + " onPause");
        synchronized (glThreadManager) {
            final long onPauseStartTime = System.currentTimeMillis();
            requestPaused = true;
            recordRequested = true;
            glThreadManager.notifyAll();
            logDebug(LIFECYCLE_TAG + " onPause" + ", set mRequestPaused=true, and notifyAll");
            while (!(exited || paused)) {
                try {
                    logDebug(LIFECYCLE_TAG + " onPause waiting");
                    glThreadManager.wait();
                } catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logDebug(LIFECYCLE_TAG + " onPause, waiting exception=" + ex.getMessage());
                }
            }
            final long onPauseEndTime = (System.currentTimeMillis() - onPauseStartTime);
            logDebug(LIFECYCLE_TAG + " onPause finished, timeCost=" + onPauseEndTime);
        }
    }

    public final void onStart() {
        logDebug(LIFECYCLE_TAG + " onStart");
    }

    /**
     * Clears the pause and requests a frame. The wait ends once the GL thread clears paused,
     * reports a render, or exits, so it does not wait for the frame itself.
     */
    public final void onResume() {
        logDebug(LIFECYCLE_TAG + " onResume");
        synchronized (glThreadManager) {
            final long onResumeStartTime = System.currentTimeMillis();
            requestPaused = false;
            renderRequest = true;
            renderComplete = false;
            // 按需渲染且开启恢复渲染时，等待恢复后的首次渲染通知
            final MapImpl nativeObserver = getMapRender().nativeObserver;
            // In render type 0 with renderOnResume, the next swapped frame also sets
            // renderComplete.
            if (nativeObserver != null
                    && nativeObserver.mapViewImpl != null
                    && nativeObserver.mapViewImpl.getRenderType() == 0
                    && nativeObserver.renderOnResume) {
                wantRenderNotification = true;
            }
            glThreadManager.notifyAll();
            logDebug(LIFECYCLE_TAG + " onResume set mRequestPaused=false"
                    + ", mRequestRender=true"
                    + ", mRenderComplete=false"
                    + ", mWantRenderNotification=" + wantRenderNotification
                    + ", and notifyAll");
            while (!(exited || !paused || renderComplete)) {
                try {
                    logDebug(LIFECYCLE_TAG + " onResume waiting");
                    glThreadManager.wait();
                } catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logDebug(LIFECYCLE_TAG + " onResume, waiting exception=" + ex.getMessage());
                }
            }
            final long onResumeEndTime = (System.currentTimeMillis() - onResumeStartTime);
            logDebug(LIFECYCLE_TAG + " onResume finished, timeCost=" + onResumeEndTime);
        }
    }

    public final void onStop() {
        logDebug(LIFECYCLE_TAG + " onStop");
    }

    /**
     * Sizes of zero or less are ignored entirely, surface included. Otherwise the size is stored,
     * the surface queued for EGLSurface creation and a frame requested.
     */
    public final void onWindowResize(final Object surface, final int w, final int h) {
        logDebug(LIFECYCLE_TAG + " onWindowResize");
        synchronized (glThreadManager) {
            if (w > 0 && h > 0) {
                final long onWindowResizeStartTime = System.currentTimeMillis();
                viewWidth = w;
                viewHeight = h;
                final boolean isAdd = eglHelper.nextSurfacesToCreate.add(surface);
                sizeChanged = true;
                renderRequest = true;
                renderComplete = false;
                logDebug(LIFECYCLE_TAG + " onWindowResize"
                        + ", surface hashCode=" + describeSurface(surface)
                        + ", width=" + w
                        + ", height=" + h
                        + ", mNextSurfacesToCreate=" + formatSurfaceSet(eglHelper.nextSurfacesToCreate)
                        + ", isAdd=" + isAdd);
                // GL 线程内调用时直接返回，不等待渲染
                if (Thread.currentThread() == this) {
                    // On the GL thread, waiting here would block the thread that must draw, so it
                    // returns and the loop picks up the flags on its next pass.
                    return;
                }
                glThreadManager.notifyAll();

                logDebug(LIFECYCLE_TAG + " onWindowResize: notifyAll");

                // Waits for the render notification only while a frame is possible; if ableToDraw
                // fails, e.g. no context yet, it returns at once.
                while (!exited && !paused && !renderComplete) {
                    final boolean isAbleToDraw = ableToDraw();
                    if (isAbleToDraw) {
                        try {
                            logDebug(LIFECYCLE_TAG + " onWindowResize waiting");
                            glThreadManager.wait();
                        } catch (final InterruptedException ex) {
                            Thread.currentThread().interrupt();
                            logDebug(LIFECYCLE_TAG + " onWindowResize, waiting exception=" + ex.getMessage());
                        }
                    } else {
                        break;
                    }
                }
                final long onWindowResizeEndTime = (System.currentTimeMillis() - onWindowResizeStartTime);
                logDebug(LIFECYCLE_TAG + " onWindowResize finished, timeCost=" + onWindowResizeEndTime);
            }
        }
    }

    /**
     * Arms a single timestamp for the end of the next eglSwapBuffers.
     */
    private void requestSwapTimeRecord() {
        synchronized (glThreadManager) {
            isSwapTimeRequested = true;
        }
    }

    /**
     * Decrements GL_THREAD_COUNT, stops the renderer and releases the background surface before
     * asking the thread to exit, since onSurfaceReleased waits for the GL thread to destroy that
     * EGLSurface. Then it waits for exited and joins for at most 200 ms.
     */
    public final void requestExitAndWait() {
        final long requestExitAndWaitStartTime = System.currentTimeMillis();
        logDebug(LIFECYCLE_TAG + " requestExitAndWait, glThreadCount=" + GL_THREAD_COUNT.decrementAndGet());
        getMapRender().renderHandle = null;
        getMapRender().reportRenderFps();
        getMapRender().stop();
        onSurfaceReleased();
        synchronized (glThreadManager) {
            shouldExit = true;
            glThreadManager.notifyAll();
            logDebug(LIFECYCLE_TAG + " requestExitAndWait, set mShouldExit=true, and notifyAll");
            while (!exited) {
                try {
                    logDebug(LIFECYCLE_TAG + " requestExitAndWait waiting");
                    glThreadManager.wait();
                } catch (final InterruptedException ex) {
                    Thread.currentThread().interrupt();
                    logDebug(LIFECYCLE_TAG + " requestExitAndWait, waiting exception=" + ex.getMessage());
                }
            }
        }
        try {
            join(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final long requestExitAndWaitEndTime = System.currentTimeMillis() - requestExitAndWaitStartTime;
        logDebug(LIFECYCLE_TAG + " requestExitAndWait finished, timeCost=" + requestExitAndWaitEndTime);
    }

    /**
     * Read by readyToDraw; the GL thread also clears it after a minute of drawing.
     */
    public final void setForceRender(final boolean force) {
        synchronized (glThreadManager) {
            forceRender = force;
        }
    }

    /**
     * The caller must hold glThreadManager, since notifyAll needs the monitor.
     */
    private void requestReleaseEglContext() {
        askedToReleaseEglContext = true;
        glThreadManager.notifyAll();
    }

    /**
     * Same rule as the renderer's queueEvent: null is reported and dropped.
     */
    private void queueEvent2(final Runnable r) {
        if (r == null) {
            ReportManager.reportEvent(5, getMapRender().nativeObserver.mapViewImpl.getContext(),
                    3,
                    getMapRender().nativeObserver.mapKey, "queueEvent",
                    3102, "MapRender#queueEvent: Runnable must not be null");
            return;
        }
        synchronized (glThreadManager) {
            eventQueue.add(r);
            glThreadManager.notifyAll();
        }
    }

    // ---------------------------- 内部类 ------------------------------

    /**
     * EGL 管理类，负责 EGL 初始化以及 EGLSurface 的创建、切换与销毁。
     */
    public final class EglHelper {

        public static final String EGL_HELPER_TAG = "[EglHelper]";
        /**
         * EGL attribute key for the client API version; startEgl asks for version 3 and retries
         * with 2.
         */
        public static final int EGL_CONTEXT_CLIENT_VERSION = 12440;
        public EGL10 egl;
        public EGLDisplay eglDisplay;
        public EGLConfig eglConfig;
        public EGLContext eglContext;
        /**
         * Native surface whose EGLSurface is drawn to; set by createWindowSurface and cleared when
         * that surface or all surfaces are destroyed.
         */
        public Object currentSurface;
        public int debugFlags;
        /**
         * Set when a new EGLSurface is made current and cleared by the next successful swap.
         */
        public boolean surfaceRebindNeeded;
        public int[] surfaceAttribs = {
                EGL10.EGL_NONE
        };
        /**
         * Native surface to its EGLSurface holder; guardedRun changes it, and removeSurface reads
         * it under the monitor to know when to stop waiting.
         */
        public Map<Object, EglSurfaceHolder> surfaceMap = new HashMap<Object, EglSurfaceHolder>();
        /**
         * Three stages: other threads add to nextSurfacesToCreate under the lock, the loop moves
         * them to surfacesToCreate for createSurface to consume outside the lock, and
         * surfacesToDestroy holds removals. LinkedHashSet keeps insertion order and drops
         * duplicates.
         */
        public Set<Object> nextSurfacesToCreate = new LinkedHashSet<Object>();
        public Set<Object> surfacesToCreate = new LinkedHashSet<Object>();
        public Set<Object> surfacesToDestroy = new LinkedHashSet<Object>();

        private EglHelper() {
        }

        /**
         * Initialize egl
         */
        public final void startEgl() {
            logDebug(EGL_HELPER_TAG + " start");
            // Startup order is default display, initialize, choose config, then context; a missing
            // display or a failed initialize throws RuntimeException.
            egl = (EGL10) EGLContext.getEGL();

            eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
                logError(EGL_HELPER_TAG + " eglGetDisplay fail" + ", mEglDisplay=EGL10.EGL_NO_DISPLAY");
                throw new RuntimeException("MTMAP GLThread eglGetDisplay fail");
            }

            int[] version = new int[2];
            if (!egl.eglInitialize(eglDisplay, version)) {
                logError(EGL_HELPER_TAG + " eglInitialize fail");
                throw new RuntimeException("MTMAP GLThread eglInitialize fail");
            }

            eglConfig = new EGLConfigChooser(true).chooseConfig(egl, eglDisplay);

            int[] ctxAttr = {
                    EGL_CONTEXT_CLIENT_VERSION, 3,
                    EGL10.EGL_NONE
            };
            // A throw or a failed result from the version 3 request falls through to a second try
            // with version 2, whose use is reported as the GL version.
            try {
                long eglCreateContextSartTime = System.currentTimeMillis();
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, ctxAttr);
                logDebug(EGL_HELPER_TAG + " egl create context, timeCost=" + (System.currentTimeMillis() - eglCreateContextSartTime));
            } catch (Exception e) {
                e.printStackTrace();
                logError(EGL_HELPER_TAG + " 使用 OpenGL 3.0 创建 openGL Context 失败：" + e.getLocalizedMessage());
                // 创建失败时置空，随后回退到 OpenGL 2.0
                eglContext = null;
            }

            if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                ctxAttr[1] = 2;
                eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, ctxAttr);
                String open2UseDeviceWarm = EGL_HELPER_TAG + " 当前使用的 OpenGL 版本是 2.0，当前设备支持的 OpenGL 版本是："
                        + GlVersionInfo.getVersion();
                logDebug(open2UseDeviceWarm);
                String eglVersion = String.valueOf(ctxAttr[1]);
                if (getMapRender() != null && getMapRender().nativeObserver != null
                        && getMapRender().nativeObserver.mapViewImpl != null) {
                    RenderTimeReporter.reportGlVersion(getMapRender().nativeObserver.mapViewImpl.getContext(), eglVersion);
                }
            }

            // If both tries fail, checkEglError throws with the current EGL error name, so
            // startEgl never returns without a context.
            if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
                eglContext = null;
                checkEglError("createContext");
                logError(EGL_HELPER_TAG + " create eglContext fail" + ", set mEglContext=null");
            }
            logDebug(EGL_HELPER_TAG + " start finished");
        }

        /**
         * 为待创建的 surface 创建 EGLSurface。
         *
         * @param width  渲染surface的宽度
         * @param height 渲染surface的高度
         * @return 最后一个 surface 是否创建成功；没有待创建的 surface 时返回 false
         */
        public final boolean createSurface(final int width, final int height) {
            // Creates an EGLSurface for each queued surface in insertion order and returns only
            // the last result, e.g. first ok and second failed gives false while the first stays
            // in surfaceMap and current. The queue is cleared afterwards, so failed surfaces are
            // not retried.
            logDebug(EGL_HELPER_TAG + " createSurface mSurfacesToCreate=" + formatSurfaceSet(surfacesToCreate));
            boolean result = false;
            if (surfacesToCreate.isEmpty()) {
                return false;
            }
            for (Object surface : surfacesToCreate) {
                result = createWindowSurface(surface, width, height);
                logDebug(EGL_HELPER_TAG + " createSurface"
                        + ", surface hashCode=" + describeSurface(surface)
                        + ", result=" + result);
            }
            surfacesToCreate.clear();
            logDebug(EGL_HELPER_TAG + " createSurface finished");

            return result;
        }

        /**
         * Binds the current surface and context for this frame; false when there is no current
         * surface, no EGLSurface for it, or eglMakeCurrent fails.
         */
        private boolean checkCurrentSurface() {
            if (currentSurface == null) {
                logDebug(EGL_HELPER_TAG + " current surface invalidate with null mCurrentSurface");
                return false;
            }

            EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(currentSurface);
            if (eglSurfaceHolder == null) {
                logDebug(EGL_HELPER_TAG + " current surface invalidate with null eglSurfaceHolder");
                return false;
            }

            if (!egl.eglMakeCurrent(eglDisplay,
                    eglSurfaceHolder.surface, eglSurfaceHolder.surface, eglContext)) {
                logDebug(EGL_HELPER_TAG + " current surface invalidate with eglMakeCurrent failed");
                return false;
            }

            if (isDebugLogging()) {
                logVerbose(EGL_HELPER_TAG + " mCurrentSurface is valid"
                        + ", surface hashCode=" + describeSurface(currentSurface));
            }
            return true;
        }

        private boolean createWindowSurface(
                final Object surface,
                final int width,
                final int height
        ) {
            // All three EGL objects must come from startEgl first; otherwise this throws.
            if (egl == null) {
                logError(EGL_HELPER_TAG + " egl not initialized");
                throw new RuntimeException("MTMAP GLThread egl not initialized");
            }
            if (eglDisplay == null) {
                logError(EGL_HELPER_TAG + " eglDisplay not initialized");
                throw new RuntimeException("MTMAP GLThread eglDisplay not initialized");
            }
            if (eglConfig == null) {
                logError(EGL_HELPER_TAG + " mEglConfig not initialized");
                throw new RuntimeException("MTMAP GLThread mEglConfig not initialized");
            }

            // Recreating for a surface that already has an EGLSurface, e.g. after a resize,
            // destroys the old one first so one native window is not bound to two EGLSurfaces.
            EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(surface);
            // 检验 Map 对象里是否已存在 surface
            if (eglSurfaceHolder != null) {
                EGLSurface tempSurface = eglSurfaceHolder.surface;
                if (tempSurface != null && tempSurface != EGL10.EGL_NO_SURFACE) {
                    // 销毁已存在的 EGLSurface
                    destroySurface(surface);
                }
            }

            EGLSurface eglSurface = null;
            // 尝试创建 surface
            if (surface != null) {
                // A null surface skips creation and falls into the invalid-surface branch below;
                // an exception from EGL returns false.
                try {
                    eglSurface = egl.eglCreateWindowSurface(eglDisplay, eglConfig, surface, surfaceAttribs);
                } catch (final Exception ex) {
                    logError(EGL_HELPER_TAG + " eglCreateWindowSurface failed"
                            + ", exception is " + Log.getStackTraceString(ex)
                            + ", eglError=" + egl.eglGetError());
                    return false;
                }
            }

            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                final int error = egl.eglGetError();
                if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                    LogUtil.error(EGL_HELPER_TAG + " createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
                }
                logError(EGL_HELPER_TAG + " eglSurface is invalid, error=" + error);
                return false;
            }

            // The new surface is made current at once, which gives onSurfaceCreated a current
            // context on first start; if this fails nothing is stored.
            if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                logError(EGL_HELPER_TAG + " eglMakeCurrent failed"
                        + ", error=" + egl.eglGetError());
                return false;
            }

            logDebug(EGL_HELPER_TAG + " createSurface success"
                    + ", surface hashCode=" + describeSurface(surface)
                    + ", width=" + width
                    + ", height=" + height
                    + ", eglSurface=" + eglSurface);
            // Only a fully working surface enters the map and becomes current.
            surfaceMap.put(surface, new EglSurfaceHolder(eglSurface, width, height));
            surfaceRebindNeeded = true;
            currentSurface = surface;
            return true;
        }

        private GL createGl() {
            GL gl = eglContext.getGL();
            // Without debug bits the context's GL object is returned as is.
            if ((debugFlags & (DEBUG_CHECK_GL_ERROR | DEBUG_LOG_GL_CALLS)) != 0) {
                int configFlags = 0;
                Writer log = null;
                if ((debugFlags & DEBUG_CHECK_GL_ERROR) != 0) {
                    configFlags |= GLDebugHelper.CONFIG_CHECK_GL_ERROR;
                }
                if ((debugFlags & DEBUG_LOG_GL_CALLS) != 0) {
                    log = new LogWriter();
                }
                gl = GLDebugHelper.wrap(gl, configFlags, log);
            }
            return gl;
        }

        /**
         * Display the current render surface.
         *
         * @return the EGL error code from eglSwapBuffers.
         */
        private int swapBuffers() {
            // A current surface with no map entry clears currentSurface and reports
            // EGL_BAD_SURFACE, which the caller handles like any other swap error.
            final EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(currentSurface);
            if (eglSurfaceHolder == null) {
                currentSurface = null;
                return EGL10.EGL_BAD_SURFACE;
            }
            final EGLSurface eglSurf = eglSurfaceHolder.surface;
            if (eglSurf == null || eglSurf == EGL10.EGL_NO_SURFACE) {
                return EGL10.EGL_BAD_SURFACE;
            }
            // On failure the code from eglGetError is returned for the caller's switch.
            if (!egl.eglSwapBuffers(eglDisplay, eglSurf)) {
                return egl.eglGetError();
            }
            // Surface was successfully swapped
            if (surfaceRebindNeeded) {
                surfaceRebindNeeded = false;
            }
            return EGL10.EGL_SUCCESS;
        }

        public final void destroySurfaces() {
            logDebug(EGL_HELPER_TAG + " destroySurface, set mCurrentSurface = null, "
                    + ", mSurfaceMap.keySet=" + formatSurfaceSet(surfaceMap.keySet()));
            // 遍历副本，destroySurface 会修改 surfaceMap
            for (Object surface : new HashSet<>(surfaceMap.keySet())) {
                // Iterates a copy because destroySurface removes entries from surfaceMap.
                destroySurface(surface);
            }
            currentSurface = null;
        }

        private void destroySurface(final Object surface) {
            final String surfaceHashCode = describeSurface(surface);
            // Missing or empty entries are only logged; an entry holding EGL_NO_SURFACE stays in
            // the map.
            final EglSurfaceHolder eglSurfaceHolder = surfaceMap.get(surface);
            if (eglSurfaceHolder == null) {
                logError(EGL_HELPER_TAG + " destroySurface fail"
                        + ", eglSurfaceHolder == null"
                        + ", surface hashCode=" + surfaceHashCode);
                return;
            }
            final EGLSurface eglSurface = eglSurfaceHolder.surface;
            if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
                logError(EGL_HELPER_TAG + " destroySurface fail"
                        + ", eglSurface == null or eglSurface == EGL10.EGL_NO_SURFACE"
                        + ", surface hashCode=" + surfaceHashCode);
                return;
            }
            // Unbinds everything before destroying so the surface is not current when it goes; the
            // entry is removed from the map even if eglDestroySurface fails.
            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (!egl.eglDestroySurface(eglDisplay, eglSurface)) {
                logDebug(EGL_HELPER_TAG + " could not destroy egl surface"
                        + ", surface hashCode=" + surfaceHashCode);
            }
            logDebug(EGL_HELPER_TAG + " destroySurface with surface hashCode=" + surfaceHashCode);
            surfaceMap.remove(surface);
        }

        private void finishEgl() {
            // Destroys the context before terminating the display it belongs to; egl itself is
            // kept, and startEgl fetches a new display next time.
            if (eglContext != null) {
                egl.eglDestroyContext(eglDisplay, eglContext);
                eglContext = null;
                logDebug(GL_THREAD_TAG + " eglHelper finish, set mEglContext=null");
            }
            if (eglDisplay != null) {
                egl.eglTerminate(eglDisplay);
                eglDisplay = null;
                logDebug(GL_THREAD_TAG + " eglHelper finish, set mEglDisplay=null");
            }
        }

        private void checkEglError(final String prompt) {
            // Throws for whatever code eglGetError reports, success included.
            final int error = egl.eglGetError();
            throwIfEglError(prompt, error);
        }

        private void throwIfEglError(final String prompt, final int error) {
            throw new RuntimeException(formatEglError(prompt, error));
        }

        private void logEglError(final String tag, final String prompt, final int error) {
            LogUtil.warn("[" + tag + "] " + formatEglError(prompt, error));
        }

        /**
         * Error names come from EglErrorNames, e.g. prompt createContext yields MTMap GLThread
         * createContext failed: followed by that name.
         */
        public final String formatEglError(final String prompt, final int error) {
            return "MTMap GLThread " + prompt + " failed: " + EglErrorNames.getErrorName(error);
        }

    }

    public static final class LogWriter extends Writer {

        public StringBuilder buffer = new StringBuilder();

        @Override
        public final void close() {
            flushBuilder();
        }

        @Override
        public final void flush() {
            flushBuilder();
        }

        /**
         * Splits GL call logs into lines, e.g. writing ab, newline, cd logs ab and keeps cd until
         * the next newline, flush or close.
         */
        @Override
        public final void write(
                final char[] source, final int offset, final int count
        ) {
            for (int i = 0; i < count; i++) {
                char c = source[offset + i];
                if (c == '\n') {
                    flushBuilder();
                } else {
                    buffer.append(c);
                }
            }
        }

        /**
         * Empty buffers are not logged.
         */
        private void flushBuilder() {
            if (buffer.length() > 0) {
                LogUtil.verbose(buffer.toString());
                buffer.delete(0, buffer.length());
            }
        }

    }

    public static final class EglSurfaceHolder {

        /**
         * EGLSurface together with the width and height it was created for.
         */
        public EGLSurface surface;
        public int width;
        public int height;

        public EglSurfaceHolder(final EGLSurface surface, final int width, final int height) {
            this.surface = surface;
            this.width = width;
            this.height = height;
        }

    }

    /**
     * GL Thread 管理类
     */
    public static final class GLThreadManager {

        public static String TAG = "[GLThreadManager]";

        private GLThreadManager() {
        }

        /**
         * Synchronized on the manager, the same monitor the waiters use, so they see exited
         * together with the wake-up.
         */
        public final synchronized void threadExiting(final GLThread thread) {
            thread.exited = true;
            // 唤醒等待线程退出的调用方
            notifyAll();
            thread.logDebug(TAG + " threadExiting" + " set mExited=true, and notifyAll");
        }

        /*
         * EGL 上下文释放后唤醒等待的线程，调用时需已持有本对象的锁。
         */
        public final void releaseEglContextLocked(final GLThread thread) {
            notifyAll();
            thread.logDebug(TAG + " releaseEglContextLocked notifyAll");
        }
    }
}
