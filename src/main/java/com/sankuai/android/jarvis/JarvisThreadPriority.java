package com.sankuai.android.jarvis;

import android.os.Process;

/**
 * Priority that a Jarvis thread sets on itself when it starts, as an android.os.Process thread
 * priority.
 */
public enum JarvisThreadPriority {
    PRIORITY_LOW(Process.THREAD_PRIORITY_BACKGROUND);

    public final int threadPriority;

    JarvisThreadPriority(int threadPriority) {
        this.threadPriority = threadPriority;
    }
}
