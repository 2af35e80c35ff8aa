package com.meituan.android.common.performance.statistics.anr;

import android.os.FileObserver;

/**
 * Watches the system's ANR trace path: when a trace is written there, the watchdog reports the main thread at once
 * instead of waiting for its next check.
 */
public class AnrFileObserver extends FileObserver {
    private final AnrWatchDog watchDog;

    public AnrFileObserver(AnrWatchDog watchDog, String path, int mask) {
        super(path, mask);
        this.watchDog = watchDog;
    }

    @Override
    public void onEvent(int event, String path) {
        if (watchDog != null) {
            watchDog.checkNow();
        }
    }
}
