package com.sankuai.meituan.location.collector.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task every interval on the looper of the thread that started it (the main looper when
 * that thread has none), the first run one interval after start. With a repeat count above 0 it
 * stops by itself after that many runs.
 */
public class PeriodicTask {

    private Runnable task;
    private long interval;
    private long repeatCount;
    private long runs;
    private Handler handler;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            synchronized (PeriodicTask.this) {
                if (handler == null) {
                    return;
                }
                runs++;
                if (repeatCount <= 0 || runs < repeatCount) {
                    handler.postDelayed(this, interval);
                } else {
                    handler = null;
                }
            }
            if (task != null) {
                task.run();
            }
        }
    };

    public PeriodicTask setTask(Runnable task) {
        this.task = task;
        return this;
    }

    public PeriodicTask setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public PeriodicTask setRepeatCount(long repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public synchronized void start() {
        if (handler != null) {
            return;
        }
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        runs = 0;
        handler.postDelayed(tick, interval);
    }

    public synchronized void stop() {
        if (handler != null) {
            handler.removeCallbacks(tick);
            handler = null;
        }
    }

    public synchronized void restart() {
        stop();
        start();
    }
}
