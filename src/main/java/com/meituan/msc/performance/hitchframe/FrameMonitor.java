/*
 * Detects hitches on one looper thread by posting a Runnable to it every interval milliseconds and
 * timing the gap between consecutive runs. A busy looper starts the next run late, and a gap above
 * interval plus 2 ms is reported to the OnlineRenderTrace: code 10 on updateRecorder for the UI
 * thread, code 12 on renderRecorder for the shadow thread, and nothing for other thread types.
 * start posts the first run, each run re-posts itself while running is true, and stop removes the
 * pending run.
 */
package com.meituan.msc.performance.hitchframe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.performance.OnlineRenderTrace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FrameMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Handler handler;
    /**
     * System.nanoTime of the previous run; 0 means there is no baseline yet, so the next run only
     * records a time and measures nothing.
     */
    public long lastFrameNanos;
    public FrameCallback frameCallback;
    public OnlineRenderTrace reporter;
    public ThreadType threadType;
    public int interval;
    public boolean running;
    public static final String TAG = "HitchFrameMonitor";

    static {
        Paladin.record(-5763617440605831078L);
    }

    public FrameMonitor(Context context, Looper looper, int interval, ThreadType threadType, OnlineRenderTrace reporter) {
        Object[] objArr = {context, looper, Integer.valueOf(interval), threadType, reporter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a replacement for this constructor, accessDispatch
        // runs it and the constructor returns before any field below is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d6506660009e4fde44bb5275a770dd55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d6506660009e4fde44bb5275a770dd55");
            return;
        }
        this.lastFrameNanos = 0L;
        this.running = false;
        this.frameCallback = new FrameCallback();
        // Bound to the looper being watched, so every callback runs on that thread and is delayed
        // by whatever that thread is busy with.
        this.handler = new Handler(looper);
        this.interval = interval;
        this.threadType = threadType;
        this.reporter = reporter;
    }

    private final class FrameCallback implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private FrameCallback() {
            Object[] objArr = {FrameMonitor.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3760f773560ffa39da9d985e75394739", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3760f773560ffa39da9d985e75394739");
            }
        }

        @Override
        public final void run() {
            long timeNanos = System.nanoTime();
            // 两次回调间隔超过帧间隔 + 2ms 时记为一次卡顿
            if (getLastFrameTime(FrameMonitor.this) > 0 && timeNanos - getLastFrameTime(FrameMonitor.this) > (getInterval(FrameMonitor.this) + 2) * 1E6) {
                switch (getThreadType(FrameMonitor.this)) {
                    case UI_THREAD:
                        getReporter(FrameMonitor.this).updateRecorder.addDuration(10, getLastFrameTime(FrameMonitor.this), timeNanos - getLastFrameTime(FrameMonitor.this));
                        break;
                    case SHADOW_THREAD:
                        getReporter(FrameMonitor.this).renderRecorder.addDuration(12, getLastFrameTime(FrameMonitor.this), timeNanos - getLastFrameTime(FrameMonitor.this));
                        break;
                    default:
                        break;
                }
            }
            // Updated whether or not a hitch was recorded, so each gap is measured from the run
            // just before it.
            setLastFrameTime(FrameMonitor.this, timeNanos);
            // Checking running under the lock means a concurrent stop either runs first, so this
            // run does not re-post, or runs after the post and removes it.
            synchronized (FrameMonitor.this) {
                if (running) {
                    scheduleNextFrame(FrameMonitor.this);
                }
            }
        }
    }

    public static long getLastFrameTime(FrameMonitor frameMonitor) {
        return frameMonitor.lastFrameNanos;
    }

    public static long setLastFrameTime(FrameMonitor frameMonitor, long lastFrameNanos) {
        frameMonitor.lastFrameNanos = lastFrameNanos;
        return lastFrameNanos;
    }

    public static int getInterval(FrameMonitor frameMonitor) {
        return frameMonitor.interval;
    }

    public static ThreadType getThreadType(FrameMonitor frameMonitor) {
        return frameMonitor.threadType;
    }

    public static OnlineRenderTrace getReporter(FrameMonitor frameMonitor) {
        return frameMonitor.reporter;
    }

    public static void scheduleNextFrame(FrameMonitor frameMonitor) {
        frameMonitor.postFrameCallback();
    }

    private void postFrameCallback() {
        // The delay is only the requested gap; time the looper spends on other messages is added
        // on top, and that extra time is what run measures.
        this.handler.postDelayed(this.frameCallback, this.interval);
    }

    public final void start(int interval) {
        if (this.running) {
            return;
        }
        this.running = true;
        this.interval = interval;
        postFrameCallback();
    }

    public final void stop() {
        synchronized (this) {
            if (!this.running) {
                return;
            }
            this.handler.removeCallbacks(this.frameCallback);
            this.running = false;
        }
    }

    /**
     * Clearing lastFrameNanos after stopping keeps the paused period from being counted as one
     * long hitch on the next start.
     */
    public final void reset() {
        stop();
        this.lastFrameNanos = 0L;
    }
}
