package com.meituan.msc.modules.page.render.rn;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * Samples the stack of the thread that called start: once the delay has passed without a reset,
 * the stack is recorded, and again after every further delay, so a long frame leaves the stacks of
 * what kept its thread busy.
 */
public final class FrameLogBuffer {

    private static Handler samplerHandler;

    private final ArrayList<String> stacks = new ArrayList<>();
    private Thread target;
    private long delayMs;
    private boolean active;

    private final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            Thread thread = target;
            if (thread == null) {
                return;
            }
            StackTraceElement[] trace = thread.getStackTrace();
            int depth = Math.min(trace.length, MSCFpsHornConfig.getInstance().getStackDepth());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                sb.append(trace[i].toString()).append('\n');
            }
            synchronized (stacks) {
                if (!active) {
                    return;
                }
                stacks.add(sb.toString());
                getHandler().removeCallbacks(this);
                getHandler().postDelayed(this, delayMs);
            }
        }
    };

    private static synchronized Handler getHandler() {
        if (samplerHandler == null) {
            HandlerThread thread = new HandlerThread("msc-frame-sampler");
            thread.start();
            samplerHandler = new Handler(thread.getLooper());
        }
        return samplerHandler;
    }

    /** Starts sampling the calling thread after delayMs. */
    public void start(long delayMs) {
        this.target = Thread.currentThread();
        synchronized (stacks) {
            this.delayMs = delayMs;
            active = true;
            getHandler().removeCallbacks(sampleTask);
            getHandler().postDelayed(sampleTask, delayMs);
        }
    }

    /** Stops pending sampling and drops the recorded stacks. */
    public void reset() {
        synchronized (stacks) {
            active = false;
            getHandler().removeCallbacks(sampleTask);
            stacks.clear();
        }
    }

    /** Stops sampling for good and drops the recorded stacks. */
    public void release() {
        reset();
        target = null;
    }

    /** A copy of the stacks recorded since the last reset. */
    public ArrayList<String> getStacks() {
        synchronized (stacks) {
            return new ArrayList<>(stacks);
        }
    }
}
