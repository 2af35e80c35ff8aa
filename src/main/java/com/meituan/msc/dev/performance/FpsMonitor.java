/*
 * Measures frame rate and long frames for the current activity. A Choreographer callback in
 * FrameRecorder times each frame, a scheduled task turns the accumulated frame times into one FPS
 * value per second, and a ViewTreeObserver scroll listener marks which frames fall inside a
 * scroll. startMonitoring has to follow onActivityChanged, since sampling only starts while the
 * stored activity is alive; stopMonitoring builds the JSON report and then clears every sample.
 * State is shared between the main thread, the frame callback's thread and the sampling thread,
 * and the recorder's synchronized methods keep its counters consistent between frame updates and
 * samples. Most methods first ask PatchProxy and, when it reports a redirect, return its
 * dispatched result instead of running their own body.
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ScrollingView;
import android.util.Log;
import android.view.Choreographer;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.executor.TaskExecutor;
import com.meituan.msc.common.utils.DensityUtils2;
import com.meituan.msc.common.utils.DisplayUtils;
import com.meituan.msc.modules.page.render.rn.FrameLogBuffer;
import com.meituan.msc.modules.page.render.rn.MSCFpsHornConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FpsMonitor {
    /**
     * Lazily created singleton, built by getInstance with double-checked locking on this volatile
     * field.
     */
    public static volatile FpsMonitor instance;
    /**
     * Set by the first register call, so later calls do not add a second lifecycle listener.
     */
    public static volatile boolean registered = false;
    /**
     * Quiet time after the last scroll change before a scroll counts as ended; ScrollListener
     * posts its settle runnable with the same 80 ms value written as a literal.
     */
    public static final int SCROLL_DELAY_MS = 80;
    /**
     * Length of one sampling window: it is both the delay before the first frame callback and the
     * period of the recalculation task.
     */
    public static final long SAMPLE_INTERVAL_MS = 1000L;
    public static final String uiType = "ui";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * True from scheduleMonitoring until teardownMonitor. It blocks a second schedule, and once it
     * is false, doFrame stops re-posting itself.
     */
    public boolean monitoring = false;
    /**
     * True while scroll changes keep arriving; frame intervals measured while it is set also count
     * toward the scroll FPS.
     */
    public boolean isScrolling = false;
    /**
     * -1 means not yet read. initRefreshRate fills it once, and computeFps and computeScrollFps
     * cap their results at it.
     */
    public float refreshRate = -1.0f;
    /**
     * Set by the scroll settle runnable and cleared only by scheduleMonitoring; computeScrollFps
     * reports nothing until it is true.
     */
    public boolean scrollEnded;
    /**
     * Executor and task are created for each monitoring session and stopped by teardownMonitor.
     */
    public ScheduledExecutorService recalcExecutor;
    public ScheduledFuture<?> recalcTask;
    public FrameRecorder frameRecorder = new FrameRecorder();
    public final ScrollListener scrollListener = new ScrollListener();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * View from the last recordTouchMove. Like activityRef, it is held weakly, so this singleton
     * alone does not keep it reachable.
     */
    public WeakReference<View> viewRef;
    public WeakReference<Activity> activityRef;
    /**
     * Set by recordTouchMove; it decides which ScrollingView offset getScrollOffset reads.
     */
    public boolean isHorizontal;
    public float scrollX;
    public float scrollY;

    static {
        Paladin.record(2437237699503901268L);
    }

    /**
     * Static accessor that lets FrameStartTask reach the recorder.
     */
    public static FrameRecorder getFrameRecorder(FpsMonitor monitor) {
        return monitor.frameRecorder;
    }

    /**
     * Static bridge that lets RecalculateTask call the private recalculateFps.
     */
    public static void recalculate(FpsMonitor monitor) {
        monitor.recalculateFps();
    }

    public static FpsMonitor getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "b288ef0930e2e52b35ec9e5f16614912", 4611686018427387904L)) {
            return (FpsMonitor) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "b288ef0930e2e52b35ec9e5f16614912");
        }
        // The unsynchronized check skips the lock once the instance exists, and the second check
        // inside the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (FpsMonitor.class) {
                if (instance == null) {
                    instance = new FpsMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Only the first call registers the lifecycle listener. The flag is set before registration,
     * so a registration that throws is not retried.
     */
    public static void register(Context context) {
        if (!registered) {
            registered = true;
            getInstance().registerLifecycle(context);
        }
    }

    private boolean isActivityAlive() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c39a59ee483f857f203eb5846306ba50",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "c39a59ee483f857f203eb5846306ba50")).booleanValue();
        }
        // False when no activity was stored, the weak reference was cleared, or the activity is
        // finishing or destroyed. Callers check this before dereferencing activityRef.get().
        return (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing() ||
                activityRef.get().isDestroyed()) ? false : true;
    }

    private boolean isViewAlive() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8857a00e1b176bed5905b6545e8f923",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e8857a00e1b176bed5905b6545e8f923")).booleanValue();
        }
        // True only while a touched view was recorded and is still reachable.
        return (viewRef == null || viewRef.get() == null) ? false : true;
    }

    public final float getContentOffset() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "42c6f0d0974a845b1da01599e40ffb03",
                4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "42c6f0d0974a845b1da01599e40ffb03")).floatValue();
        }
        // Returns 0 without a live activity; otherwise it returns the activity's density from
        // DensityUtils2.
        if (!isActivityAlive()) {
            return 0.0f;
        }
        return DensityUtils2.getDensity(activityRef.get());
    }

    public final void onActivityChanged(Activity activity) {
        Object[] objArr = {activity};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1a4c96b097eaccdfcc29ddd421dc106f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "1a4c96b097eaccdfcc29ddd421dc106f");
            return;
        }
        // Only a different activity moves the scroll listener; resuming the same activity keeps
        // its existing registration.
        if (activityRef == null || activityRef.get() != activity) {
            Log.d("FPSMonitor", (activityRef == null || activityRef.get() == null) ? "null"
                    : activityRef.get().toString());
            // Must run before activityRef is replaced, because it finds the decor view through the
            // old activity.
            unregisterScrollListener();
            this.activityRef = new WeakReference<>(activity);
            registerScrollListener();
            Log.d("FPSMonitor", activity.toString());
        }
        // Runs on every call, but only reads the display while the rate is still -1.
        initRefreshRate();
    }

    private void initRefreshRate() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd2c2bc858357e892d7627a31ad04a75",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "fd2c2bc858357e892d7627a31ad04a75");
        } else if (this.refreshRate == -1.0f) {
            // The rate is read only once, so the first live activity's display rate applies for as
            // long as this singleton exists.
            if (isActivityAlive()) {
                WindowManager windowManager = activityRef.get().getWindowManager();
                if (windowManager != null) {
                    Display defaultDisplay = windowManager.getDefaultDisplay();
                    if (defaultDisplay != null) {
                        this.refreshRate = defaultDisplay.getRefreshRate();
                    }
                }
            }
            // Falls back to 60 when no live activity, window manager or display gave a rate, or
            // when the display reported 0 or less. For example, a first call with no activity
            // leaves -1, which becomes 60.
            if (this.refreshRate <= 0.0f) {
                this.refreshRate = 60.0f;
            }
        }
    }

    /**
     * getApplicationContext() must return an Application, or the cast throws ClassCastException.
     * The listener then drives onActivityChanged, startMonitoring and stopMonitoring.
     */
    private void registerLifecycle(Context context) {
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "06c74bfbfab6c7a5a8425d2ed46a6ce1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "06c74bfbfab6c7a5a8425d2ed46a6ce1");
        } else {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new
                    ActivityLifecycleListener(this));
        }
    }

    /**
     * Starts sampling if it is not already running. It then returns the scroll offset of the last
     * touched view, computed exactly as getScrollOffset does and under the same patch key.
     */
    public final int startMonitoring() {
        int scrollOffset = 0;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93d610209da9c3114ef1e94813da63ec",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "93d610209da9c3114ef1e94813da63ec")).intValue();
        }
        Log.d("FPSMonitor", "startMonitorFPS");
        // Does nothing when already monitoring or when the activity is not alive, so repeated
        // resumes do not start a second executor.
        scheduleMonitoring();
        Object[] objArr2 = new Object[0];
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "5305982c0f2fdcec27fa8e8a8892fecc",
                4611686018427387904L)) {
            scrollOffset = ((Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false,
                    "5305982c0f2fdcec27fa8e8a8892fecc")).intValue();
        } else if (isActivityAlive()) {
            if (isViewAlive()) {
                Activity activity = activityRef.get();
                View view = viewRef.get();
                if (view instanceof ScrollingView) {
                    if (isHorizontal) {
                        scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollingView) view)
                                .computeHorizontalScrollOffset() * 1.0d);
                    } else {
                        scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollingView) view)
                                .computeVerticalScrollOffset() * 1.0d);
                    }
                } else if (view instanceof ScrollView) {
                    scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollView) view).getScrollY());
                } else if (view instanceof HorizontalScrollView) {
                    scrollOffset = (int) DensityUtils2.pxToDp(activity, ((HorizontalScrollView) view).getScrollX());
                }
            }
        }
        return scrollOffset;
    }

    public final JSONObject stopMonitoring() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f25a6cb8cdc6683b798d00e00771ed3f",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f25a6cb8cdc6683b798d00e00771ed3f");
        }
        // The report must be built before teardownMonitor, which clears every sample list; with
        // the two lines swapped, both arrays would always be empty.
        JSONObject buildReport = buildReport();
        teardownMonitor();
        Log.d("FPSMonitor", "stopMonitorFPS: " + buildReport.toString());
        return buildReport;
    }

    /**
     * Returns an empty object when the activity is not alive. A JSONException is only printed,
     * leaving whatever keys were already put.
     */
    public final JSONObject getScreenInfo() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d47fd3773b4638eede335129b949b176",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "d47fd3773b4638eede335129b949b176");
        }
        JSONObject jSONObject = new JSONObject();
        if (isActivityAlive()) {
            try {
                // DisplayUtils is initialised with the current activity before its screen width
                // and height are read.
                DisplayUtils.init(activityRef.get());
                jSONObject.put("width", DisplayUtils.getScreenWidth());
                jSONObject.put("height", DisplayUtils.getScreenHeight());
                jSONObject.put("scale", DensityUtils2.getDensity(activityRef.get()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("FPSMonitor", "screeninfo: " + jSONObject.toString());
        }
        return jSONObject;
    }

    private void scheduleMonitoring() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e37d148b57900eccc3d649f826dafbad",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "e37d148b57900eccc3d649f826dafbad");
        } else if (!this.monitoring && isActivityAlive()) {
            // scrollEnded is reset for each session, so scroll FPS is withheld until a scroll
            // settles in this session.
            this.monitoring = true;
            this.scrollEnded = false;
            // FrameStartTask resets the frame counters and hooks the Choreographer of whichever
            // thread TaskExecutor runs it on.
            TaskExecutor.post(new FrameStartTask(this));
            this.recalcExecutor = Jarvis.newSingleThreadScheduledExecutor("recalculateThread");
            // Samples every 1000 ms after an initial 1000 ms delay. For example, a session started
            // at t=0 takes its first sample near t=1000 ms.
            this.recalcTask = this.recalcExecutor.scheduleAtFixedRate(new RecalculateTask(this),
                    SAMPLE_INTERVAL_MS, SAMPLE_INTERVAL_MS, TimeUnit.MILLISECONDS);
            // Re-adds the scroll listener that teardownMonitor removed on the previous pause,
            // which onActivityChanged does not do when the same activity resumes.
            registerScrollListener();
        }
    }

    private void teardownMonitor() {
        // Does nothing unless monitoring is on.
        if (!this.monitoring) {
            return;
        }
        // cancel(true) interrupts a recalculation in progress, and shutdown lets the executor
        // thread end; the next session creates a new executor.
        this.recalcTask.cancel(true);
        this.recalcExecutor.shutdown();
        unregisterScrollListener();
        // Drops all FPS samples and long-frame logs, so each session's report starts empty.
        clearSamples();
        // Once this is false, the next doFrame returns without re-posting, which ends the
        // frame-callback loop.
        this.monitoring = false;
        if (this.viewRef != null) {
            // Clearing the reference makes the offset read return 0 until a new recordTouchMove.
            this.viewRef.clear();
        }
    }

    /**
     * For a ScrollingView, isHorizontal picks the axis; a ScrollView always uses Y and a
     * HorizontalScrollView always X. Each offset goes through DensityUtils2.pxToDp and is
     * truncated to int. Any other view type, a cleared view or a dead activity gives 0.
     */
    private int getScrollOffset() {
        int scrollOffset = 0;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5305982c0f2fdcec27fa8e8a8892fecc",
                4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "5305982c0f2fdcec27fa8e8a8892fecc")).intValue();
        }
        if (isActivityAlive()) {
            if (isViewAlive()) {
                Activity activity = activityRef.get();
                View view = viewRef.get();
                if (view instanceof ScrollingView) {
                    if (this.isHorizontal) {
                        scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollingView) view)
                                .computeHorizontalScrollOffset() * 1.0d);
                    } else {
                        scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollingView) view)
                                .computeVerticalScrollOffset() * 1.0d);
                    }
                } else if (view instanceof ScrollView) {
                    scrollOffset = (int) DensityUtils2.pxToDp(activity, ((ScrollView) view).getScrollY());
                } else if (view instanceof HorizontalScrollView) {
                    scrollOffset = (int) DensityUtils2.pxToDp(activity, ((HorizontalScrollView) view).getScrollX());
                }
            }
        }
        return scrollOffset;
    }

    /**
     * Records the touched view for offset reads and derives the gesture axis from the given
     * coordinates.
     */
    public final void recordTouchMove(View view, float f, float f2) {
        Object[] objArr = {view, new Float(f), new Float(f2)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "13324349ab68376f763c6aa1a94447b1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "13324349ab68376f763c6aa1a94447b1");
            return;
        }
        this.viewRef = new WeakReference<>(view);
        // Any change of x counts as horizontal, even when y changed more. For example, a move from
        // (100, 200) to (102, 260) is horizontal, one to (100, 260) is vertical, and the first
        // call is horizontal for any x other than 0.
        this.isHorizontal = this.scrollX != f;
        this.scrollX = f;
        this.scrollY = f2;
    }

    private void recalculateFps() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46c0a187fc3ade92995fa5fff4cc43bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "46c0a187fc3ade92995fa5fff4cc43bc");
        } else {
            // Runs on the recalculation thread; recordSample is synchronized with doFrame, so the
            // counters are never read mid-update.
            this.frameRecorder.recordSample();
        }
    }

    private void clearSamples() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bbb9b71523a71ad36aba0c532d429558",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "bbb9b71523a71ad36aba0c532d429558");
        } else {
            this.frameRecorder.clearAll();
        }
    }

    /**
     * The FPS key holds the scroll FPS samples, not the overall per-second ones, and ANR holds the
     * long-frame logs. Both are copies taken under the recorder's lock.
     */
    private JSONObject buildReport() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc5c1c192054c9d9f0e1990d2592bf48",
                4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "cc5c1c192054c9d9f0e1990d2592bf48");
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("FPS", new JSONArray(this.frameRecorder.getScrollFpsSamples()));
            jSONObject.put("ANR", new JSONArray(this.frameRecorder.getFrameLogs()));
        } catch (JSONException e) {
            // The exception is only printed, so the report may lack one of its keys.
            e.printStackTrace();
        }
        return jSONObject;
    }

    /**
     * Silently does nothing when the activity is not alive or has no window or decor view.
     * Exceptions from the observer, such as the IllegalStateException thrown by one that is no
     * longer alive, are swallowed.
     */
    private void registerScrollListener() {
        Window window;
        View decorView;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "75a36feeaf91685fd79db6e056ff315c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "75a36feeaf91685fd79db6e056ff315c");
        } else if (!isActivityAlive() || (window = activityRef.get().getWindow()) == null || (decorView =
                window.getDecorView()) == null) {
        } else {
            try {
                decorView.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Has to see the same activity that was registered; otherwise the listener stays on the old
     * decor view.
     */
    private void unregisterScrollListener() {
        Window window;
        View decorView;
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "54308207010ce38f2447a70876953eb4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "54308207010ce38f2447a70876953eb4");
        } else if (!isActivityAlive() || (window = activityRef.get().getWindow()) == null || (decorView =
                window.getDecorView()) == null) {
        } else {
            try {
                decorView.getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Debounces scroll changes. Each change restarts an 80 ms timer on the main handler, and only
     * when no change arrives for 80 ms does the settle runnable clear isScrolling and set
     * scrollEnded.
     */
    private final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Runnable settleRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                FpsMonitor.this.isScrolling = false;
                FpsMonitor.this.scrollEnded = true;
            }
        };

        @Override
        public final void onScrollChanged() {
            // Removing the pending runnable first is what restarts the timer. For example, changes
            // at 0, 16 and 32 ms end the scroll at 112 ms.
            mainHandler.removeCallbacks(this.settleRunnable);
            if (!isScrolling) {
                isScrolling = true;
            }
            mainHandler.postDelayed(this.settleRunnable, 80L);
        }
    }

    /**
     * Accumulates frame intervals between samples. doFrame adds to the counters on the
     * Choreographer's thread, and recordSample turns them into samples on the recalculation
     * thread; both are synchronized on this recorder.
     */
    final class FrameRecorder implements Choreographer.FrameCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Overall FPS, one positive value per sample window.
         */
        public ArrayList<Double> fpsSamples;
        /**
         * Scroll FPS, one value per window once scrollEnded is set; this is the list the report
         * exports.
         */
        public ArrayList<Double> scrollFpsSamples;
        /**
         * One entry per long frame, holding the scroll state and the logs read from the buffer at
         * that frame.
         */
        public ArrayList<JSONObject> frameLogs;
        public volatile Choreographer choreographer;
        public volatile FrameLogBuffer logger;
        /**
         * Time of the previous frame in nanoseconds; 0 means no frame has been seen since the last
         * reset.
         */
        public long lastFrameTime;
        /**
         * Nanoseconds and count of measured intervals in the current window; the scroll pair below
         * counts only intervals ending while isScrolling is set.
         */
        public long totalFrameTime;
        public int frameCount;
        public int scrollFrameCount;
        public long scrollFrameTime;

        private FrameRecorder() {
            Object[] objArr = {FpsMonitor.this};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "297b7bafffba9aa60106de3df8f131c3",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "297b7bafffba9aa60106de3df8f131c3");
                return;
            }
            this.fpsSamples = new ArrayList<>();
            this.scrollFpsSamples = new ArrayList<>();
            this.frameLogs = new ArrayList<>();
            this.choreographer = null;
            this.logger = new FrameLogBuffer();
            this.lastFrameTime = 0L;
            this.totalFrameTime = 0L;
            this.frameCount = 0;
            this.scrollFrameCount = 0;
            this.scrollFrameTime = 0L;
        }

        /**
         * Called once per frame. It measures the interval since the previous frame, logs the
         * interval when it is too long, and re-posts itself.
         */
        @Override
        public final synchronized void doFrame(long frameTimeNanos) {
            // Returning here skips postFrameCallback, so no further frames arrive until start is
            // called again.
            if (!monitoring || !isActivityAlive()) {
                return;
            }
            // The first frame after a reset only stores its time, so the interval spanning a
            // sample boundary is never measured or logged as long.
            if (this.lastFrameTime == 0) {
                this.lastFrameTime = frameTimeNanos;
            } else {
                // The configured threshold is compared directly with the nanosecond interval; a
                // long interval is also counted in the totals below.
                if (frameTimeNanos - this.lastFrameTime > MSCFpsHornConfig.getInstance().getJankThreshold()) {
                    // The logs must be read here, before logger.reset() below discards them.
                    ArrayList<String> logs = logger.getStacks();
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("isScroll", isScrolling);
                        jSONObject.put("log", logs);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    frameLogs.add(jSONObject);
                }
                // Zero or negative intervals are skipped. For example, frames at t, t+16.7 ms and
                // t+33.4 ms give a count of 2 and a total of 33.4 ms.
                if (frameTimeNanos - this.lastFrameTime > 0) {
                    this.totalFrameTime += frameTimeNanos - this.lastFrameTime;
                    this.frameCount++;
                    if (isScrolling) {
                        this.scrollFrameTime += frameTimeNanos - this.lastFrameTime;
                        this.scrollFrameCount++;
                    }
                }
                this.lastFrameTime = frameTimeNanos;
            }
            // The buffer is cleared and started again with the configured sample delay for the
            // next frame.
            logger.reset();
            logger.start(MSCFpsHornConfig.getInstance().getSampleDelay());
            // Re-posting from inside the callback keeps one callback per frame for as long as the
            // checks above pass.
            choreographer.postFrameCallback(this);
        }

        /**
         * Choreographer.getInstance binds to the calling thread's looper, and the first callback
         * waits one sampling interval.
         */
        void start() {
            reset();
            choreographer = Choreographer.getInstance();
            choreographer.postFrameCallbackDelayed(this, FpsMonitor.SAMPLE_INTERVAL_MS);
        }

        /**
         * Zeroes the window counters but keeps the sample lists. recordSample calls it after each
         * sample, and start calls it before each session.
         */
        public final void reset() {
            this.lastFrameTime = 0L;
            this.totalFrameTime = 0L;
            this.frameCount = 0;
            this.scrollFrameCount = 0;
            this.scrollFrameTime = 0L;
        }

        /**
         * Empties all three result lists; teardownMonitor calls it at the end of a session.
         */
        private synchronized void clearAll() {
            this.fpsSamples.clear();
            this.scrollFpsSamples.clear();
            this.frameLogs.clear();
        }

        /**
         * Closes one window. Each FPS is stored only if positive, so a window with no measured
         * interval adds nothing; the counters are then reset for the next window.
         */
        private synchronized void recordSample() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "26b97c8ec6463a871de926afca10035b",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "26b97c8ec6463a871de926afca10035b");
                return;
            }
            double fps = computeFps();
            if (fps > 0.0d) {
                this.fpsSamples.add(Double.valueOf(fps));
            }
            double scrollFps = computeScrollFps();
            if (scrollFps > 0.0d) {
                this.scrollFpsSamples.add(Double.valueOf(scrollFps));
            }
            reset();
        }

        private double computeFps() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "31549d8af7f6601c25a2ea6d319ac255",
                    4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "31549d8af7f6601c25a2ea6d319ac255")).doubleValue();
            }
            double fps = -1.0d;
            // Stays -1 when no interval was measured, and recordSample skips that value.
            if (this.frameCount > 0 && this.totalFrameTime > 0L) {
                // frameCount is widened to double before the multiply. For example, 58 intervals
                // over 1,000,000,000 ns give 58 fps, while 62 give 62, which is capped to 60 on a
                // 60 Hz display.
                fps = this.frameCount * 1.0E9d / this.totalFrameTime;
                if (fps > FpsMonitor.this.refreshRate) {
                    fps = FpsMonitor.this.refreshRate;
                }
            }
            return fps;
        }

        private double computeScrollFps() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "50b6c7b537868993f536ae7fddefaf47",
                    4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "50b6c7b537868993f536ae7fddefaf47")).doubleValue();
            }
            double fps = -1.0d;
            // Scroll FPS is withheld until a scroll has settled in this session. After that, every
            // window with scroll intervals yields a value, capped at the refresh rate like
            // computeFps.
            if (FpsMonitor.this.scrollEnded) {
                if (this.scrollFrameCount > 0 && this.scrollFrameTime > 0L) {
                    fps = this.scrollFrameCount * 1.0E9d / this.scrollFrameTime;
                    if (fps > FpsMonitor.this.refreshRate) {
                        fps = FpsMonitor.this.refreshRate;
                    }
                }
            }
            return fps;
        }

        /**
         * Returns the list itself, not a copy.
         */
        private ArrayList<Double> getFpsSamples() {
            return this.fpsSamples;
        }

        /**
         * The copy is made under the lock, so buildReport never iterates a list that recordSample
         * is adding to.
         */
        private synchronized ArrayList<Double> getScrollFpsSamples() {
            return new ArrayList<>(this.scrollFpsSamples);
        }

        private synchronized ArrayList<JSONObject> getFrameLogs() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ddb9f375131d9168298a77b5df66d0b",
                    4611686018427387904L)) {
                return (ArrayList) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "5ddb9f375131d9168298a77b5df66d0b");
            }
            return new ArrayList<>(this.frameLogs);
        }

        private double getAverageFps() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "78dbb5cfec7d3c001d11da36c28ce929",
                    4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "78dbb5cfec7d3c001d11da36c28ce929")).doubleValue();
            }
            return average(this.fpsSamples);
        }

        private double getAverageScrollFps() {
            Object[] objArr = new Object[0];
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2c6da116b54b572c6abf97770aa99173",
                    4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "2c6da116b54b572c6abf97770aa99173")).doubleValue();
            }
            return average(this.scrollFpsSamples);
        }

        /**
         * Averages only the positive entries and returns -1 when there are none. For example,
         * [50.0, 60.0] gives 55.0 and an empty list gives -1.
         */
        private double average(ArrayList<Double> arrayList) {
            Object[] objArr = {arrayList};
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "91c69e12e6e18c7c5fa3e202105bd362",
                    4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                        "91c69e12e6e18c7c5fa3e202105bd362")).doubleValue();
            }
            double d = 0.0d;
            int i = 0;
            for (Double d2 : arrayList) {
                if (d2.doubleValue() > 0.0d) {
                    d += d2.doubleValue();
                    i++;
                }
            }
            if (i == 0) {
                return -1.0d;
            }
            return d / i;
        }
    }
}
