/*
 * Measures frame rates on the UI thread and on the threads that the React context uses for its JS
 * queue and its native-modules queue. Each FpsCounter chains Choreographer frame callbacks on the
 * thread it was started on and adds up the time between consecutive frames. Every INTERVAL_MS a
 * single-thread scheduler turns those totals into one FPS sample per counter and resets them. A
 * scroll listener on the activity's decor view sets a shared scrolling flag, so frames drawn while
 * scrolling are also timed separately. On stop, each counter's samples are averaged, passed to the
 * FpsListener and cleared, while over-long frames are reported as they happen with the stacks the
 * counter's sampler gathered.
 */
package com.meituan.msc.render.rn;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.modules.page.render.rn.FrameLogBuffer;
import com.meituan.msc.modules.page.render.rn.MSCFpsHornConfig;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class FpsMonitor {
    /**
     * How long scrolling must stay quiet before the scrolling flag is cleared again.
     */
    public static final int SCROLL_DEBOUNCE_MS = 80;
    /**
     * Used as the delay before the first frame callback, as the period of the recalculation task,
     * and as the delay before the scroll listener is attached.
     */
    public static final long INTERVAL_MS = 1000L;
    public static final String UI_THREAD = "ui";
    public static final String JS_THREAD = "js";
    public static final String SHADOW_THREAD = "shadow";

    /**
     * In onFpsUpdated, each of the six values is -1 when no positive sample was recorded for it.
     * onJankReported is called from doFrame, so it runs on the thread of the counter that saw the
     * long frame.
     */
    public interface FpsListener {
        void onFpsUpdated(double uiFps, double uiScrollFps, double jsFps, double jsScrollFps, double shadowFps, double shadowScrollFps);

        void onJankReported(boolean scrolling, String threadName, ArrayList<String> jankStack);
    }

    /**
     * The callback reposts itself each frame, so one instance keeps ticking on the thread whose
     * Choreographer it took in start(). doFrame and recordAverages are synchronized because the
     * recalculation thread reads and resets the same totals.
     */
    final class FpsCounter implements Choreographer.FrameCallback {
        public String label;
        public int scrollFrameCount;
        public long scrollTimeNanos;
        /**
         * Restarted at every frame with the configured sample delay, and read only when a frame
         * gap passes the jank threshold.
         */
        public FrameLogBuffer sampler = new FrameLogBuffer();

        public long lastFrameTimeNanos = 0;
        public long totalFrameNanos = 0;
        public int frameCount = 0;
        /**
         * Copy-on-write lists, so the stopping thread can iterate and clear them while the
         * recalculation thread appends.
         */
        public List<Double> fpsSamples = new CopyOnWriteArrayList<>();
        public List<Double> scrollFpsSamples = new CopyOnWriteArrayList<>();
        public volatile Choreographer choreographer = null;

        public FpsCounter(String name) {
            label = name;
        }

        @Override
        public final synchronized void doFrame(long frameTimeNanos) {
            // Returning without reposting ends the callback chain, so clearing running stops the
            // counting.
            if (!running || reactContext == null) {
                return;
            }
            // The first frame after start, and after each reset, only sets the baseline, because
            // there is no earlier timestamp to measure against.
            if (lastFrameTimeNanos != 0) {
                // A frame longer than the configured threshold is reported as jank.
                if (frameTimeNanos - lastFrameTimeNanos > MSCFpsHornConfig.getInstance().getJankThreshold()) {
                    ArrayList<String> jankStack = sampler.getStacks();
                    listener.onJankReported(scrolling, label, jankStack);
                }
                // Example: frames at 0, 16.7 and 50 ms add 50 ms over two frames. The scroll
                // totals grow the same way, but only while the scrolling flag is set.
                totalFrameNanos += frameTimeNanos - lastFrameTimeNanos;
                frameCount++;
                if (scrolling) {
                    scrollTimeNanos += (frameTimeNanos - lastFrameTimeNanos);
                    scrollFrameCount++;
                }
            }
            // The sampler is restarted after each frame, so the stacks it holds cover only the
            // current frame gap. Reposting is required, or counting stops.
            lastFrameTimeNanos = frameTimeNanos;
            sampler.reset();
            sampler.start(MSCFpsHornConfig.getInstance().getSampleDelay());
            choreographer.postFrameCallback(this);
        }

        public final void resetSampler() {
            sampler.release();
        }

        /**
         * Must be called on a thread with a Looper, because Choreographer.getInstance() returns
         * the instance of the calling thread. The first callback fires one INTERVAL_MS later.
         */
        public final void start() {
            resetCounters();
            choreographer = Choreographer.getInstance();
            choreographer.postFrameCallbackDelayed(this, INTERVAL_MS);
        }

        private synchronized void resetCounters() {
            lastFrameTimeNanos = 0;
            totalFrameNanos = 0;
            frameCount = 0;
            scrollFrameCount = 0;
            scrollTimeNanos = 0;
        }

        public final void clearSamples() {
            fpsSamples.clear();
            scrollFpsSamples.clear();
        }

        /**
         * Runs once per interval on the recalculation thread. Results of -1 (no frames, or scroll
         * tracking not yet enabled) are dropped so they don't lower the final averages.
         */
        public final synchronized void recordAverages() {
            double fps = computeFps();
            if (fps > 0) {
                fpsSamples.add(fps);
            }
            double scrollFps = computeScrollFps();
            if (scrollFps > 0) {
                scrollFpsSamples.add(scrollFps);
            }
            resetCounters();
        }

        private double computeFps() {
            double fps = -1;
            if (frameCount > 0 && totalFrameNanos > 0) {
                // Example: 58 frames over 1.0e9 ns gives 58 fps. On a 60 Hz display, a computed 61
                // would be capped at 60.
                fps = frameCount * 1E9 / totalFrameNanos;
                if (fps > maxRefreshRate) {
                    fps = maxRefreshRate;
                }
            }
            return fps;
        }

        private double computeScrollFps() {
            double fps = -1;
            // Stays -1 until the first scroll has settled, because only ScrollListener's idle task
            // enables tracking.
            if (scrollTrackingEnabled && scrollTimeNanos > 0 && scrollFrameCount > 0) {
                fps = scrollFrameCount * 1E9 / scrollTimeNanos;
                if (fps > maxRefreshRate) {
                    fps = maxRefreshRate;
                }
            }
            return fps;
        }

        public final double getFps() {
            return averageOf(fpsSamples);
        }

        public final double getScrollFps() {
            return averageOf(scrollFpsSamples);
        }

        /**
         * Averages only the positive samples and returns -1 when there are none. For example,
         * samples 60 and 50 give 55.
         */
        private double averageOf(List<Double> samples) {
            double sum = 0;
            int count = 0;
            for (Double value : samples) {
                if (value > 0) {
                    sum += value;
                    count++;
                }
            }
            if (count == 0) {
                return -1;
            }
            return sum / count;
        }
    }

    public ReactContext reactContext;
    /**
     * Upper bound for every computed fps, taken from the display at construction.
     */
    public float maxRefreshRate;
    public volatile boolean running = false;
    /**
     * Shared by all three counters and written by ScrollListener on the main thread.
     */
    public boolean scrolling = false;
    public boolean scrollTrackingEnabled;

    public ScrollListener scrollListener;
    public FpsListener listener;
    public ScheduledExecutorService recalcExecutor;
    public ScheduledFuture<?> recalcTask;
    public Handler mainHandler;

    public FpsCounter uiCounter = new FpsCounter(UI_THREAD);
    public FpsCounter jsCounter = new FpsCounter(JS_THREAD);
    public FpsCounter shadowCounter = new FpsCounter(SHADOW_THREAD);

    public FpsMonitor(ReactContext reactContext, FpsListener listener) {
        this.reactContext = reactContext;
        this.listener = listener;
        this.scrollListener = new ScrollListener();
        mainHandler = new Handler(Looper.getMainLooper());

        float refreshRate = -1;
        if (reactContext != null) {
            Activity activity = reactContext.getCurrentActivity();
            if (activity != null) {
                WindowManager windowManager = activity.getWindowManager();
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        refreshRate = display.getRefreshRate();
                    }
                }
            }
        }
        // Falls back to 60 when there is no activity, window manager or display, or when the
        // display reports a non-positive rate.
        if (refreshRate <= 0) {
            refreshRate = 60;
        }
        maxRefreshRate = refreshRate;
    }

    /**
     * The running guard stops a second call from creating another scheduler or posting duplicate
     * callbacks. Each counter is started on its own thread so it measures that thread's frames.
     */
    private void start() {
        if (running || reactContext == null) {
            return;
        }
        running = true;
        // Scroll averages stay -1 until a scroll has come to rest after start.
        scrollTrackingEnabled = false;

        uiCounter.start();
        reactContext.runOnJSQueueThread(new Runnable() {
            @Override
            public void run() {
                jsCounter.start();
            }
        });
        reactContext.runOnNativeModulesQueueThread(new Runnable() {
            @Override
            public void run() {
                shadowCounter.start();
            }
        });

        // The scheduler thread is named "recalculateThread". It only calls recordAverages, which
        // is synchronized with doFrame.
        recalcExecutor = Jarvis.newSingleThreadScheduledExecutor("recalculateThread");
        recalcTask = recalcExecutor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                flushCounters();
            }
        }, INTERVAL_MS, INTERVAL_MS, TimeUnit.MILLISECONDS);
        // The scroll listener is attached one interval later, and only if the monitor is still
        // running by then.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    attachScrollListener(reactContext.getCurrentActivity());
                }
            }
        }, INTERVAL_MS);
    }

    public final void stop() {
        if (!running || reactContext == null) {
            return;
        }
        // The periodic task is cancelled before reporting, so no further samples are scheduled.
        recalcTask.cancel(true);
        recalcExecutor.shutdown();
        uiCounter.resetSampler();
        jsCounter.resetSampler();
        shadowCounter.resetSampler();

        Activity activity = reactContext.getCurrentActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View rootView = window.getDecorView();
                if (rootView != null) {
                    try {
                        rootView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
                    } catch (Exception ignore) {
                    }
                }
            }
        }
        // Reporting must come before clearing, because the reported values are averages of those
        // samples. Setting running to false also makes each counter's next doFrame return without
        // reposting.
        reportFps();
        clearCounters();
        running = false;
    }

    private void reportFps() {
        // Nothing is reported while no activity is current, but the samples are still cleared
        // afterwards.
        if (reactContext == null || reactContext.getCurrentActivity() == null) {
            return;
        }
        if (listener != null) {
            listener.onFpsUpdated(uiCounter.getFps(), uiCounter.getScrollFps(), jsCounter.getFps(),
                    jsCounter.getScrollFps(), shadowCounter.getFps(), shadowCounter.getScrollFps());
        }
    }

    private void flushCounters() {
        uiCounter.recordAverages();
        jsCounter.recordAverages();
        shadowCounter.recordAverages();
    }

    private void clearCounters() {
        uiCounter.clearSamples();
        jsCounter.clearSamples();
        shadowCounter.clearSamples();
    }

    private void attachScrollListener(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View rootView = window.getDecorView();
        if (rootView != null) {
            try {
                rootView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            } catch (Exception ignore) {
            }
        }
    }

    private void detachScrollListener(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View rootView = window.getDecorView();
        if (rootView != null) {
            try {
                rootView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Debounces scroll events: each event cancels the pending idle task and posts it again, so
     * scrolling stays true until SCROLL_DEBOUNCE_MS pass without an event. For example, events at
     * 0 and 50 ms clear the flag at 130 ms.
     */
    private final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
        public Runnable scrollIdleTask;

        private ScrollListener() {
            // Runs once scrolling has been idle for the debounce period.
            scrollIdleTask = new Runnable() {
                @Override
                public void run() {
                    scrolling = false;
                    scrollTrackingEnabled = true;
                }
            };
        }

        @Override
        public final void onScrollChanged() {
            mainHandler.removeCallbacks(scrollIdleTask);
            if (!scrolling) {
                scrolling = true;
            }
            mainHandler.postDelayed(scrollIdleTask, SCROLL_DEBOUNCE_MS);
        }
    }
}
