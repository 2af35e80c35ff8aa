package com.meituan.metrics.sampler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.metrics.Metrics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measures the frame rate of one page at a time: onPageEnter starts counting Choreographer frames,
 * onPageExit stops, keeps the page's average FPS and then calls the exit callbacks. Both may be
 * called from any thread; the work runs on the main thread.
 */
public final class PageFpsSampler implements Choreographer.FrameCallback {

    /**
     * Called once sampling of the exited page has finished.
     */
    public interface FpsCallback {
        void onExitSampling();
    }

    private static final PageFpsSampler INSTANCE = new PageFpsSampler();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FpsCallback> exitCallbacks = new CopyOnWriteArrayList<>();
    private boolean sampling;
    private long firstFrameNanos;
    private long lastFrameNanos;
    private int frameCount;
    /**
     * Average FPS of the last page that exited, 0 until one has.
     */
    public volatile double lastPageFps;

    private PageFpsSampler() {
    }

    public static PageFpsSampler getInstance() {
        return INSTANCE;
    }

    public void onPageEnter() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                frameCount = 0;
                firstFrameNanos = 0;
                lastFrameNanos = 0;
                if (!sampling) {
                    sampling = true;
                    Choreographer.getInstance().postFrameCallback(PageFpsSampler.this);
                }
            }
        });
    }

    public void onPageExit() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sampling) {
                    sampling = false;
                    Choreographer.getInstance().removeFrameCallback(PageFpsSampler.this);
                    if (frameCount > 1 && lastFrameNanos > firstFrameNanos) {
                        lastPageFps = (frameCount - 1) * 1E9 / (lastFrameNanos - firstFrameNanos);
                    }
                }
                for (FpsCallback callback : new ArrayList<>(exitCallbacks)) {
                    callback.onExitSampling();
                }
            }
        });
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!sampling) {
            return;
        }
        if (firstFrameNanos == 0) {
            firstFrameNanos = frameTimeNanos;
        }
        lastFrameNanos = frameTimeNanos;
        frameCount++;
        Choreographer.getInstance().postFrameCallback(this);
    }

    public void addExitSamplingCallback(FpsCallback callback) {
        if (callback != null) {
            exitCallbacks.add(callback);
        }
    }

    public void removeExitSamplingCallback(FpsCallback callback) {
        exitCallbacks.remove(callback);
    }

    /**
     * The display refresh rate frames are measured against, 60 when it cannot be read.
     */
    public double getAnalyseFPS() {
        try {
            Context context = Metrics.getInstance().context;
            if (context != null) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm == null ? null : wm.getDefaultDisplay();
                if (display != null && display.getRefreshRate() > 0) {
                    return display.getRefreshRate();
                }
            }
        } catch (Throwable e) {
            return 60;
        }
        return 60;
    }
}
