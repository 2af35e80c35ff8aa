/*
 * Deferred task that starts a request prefetch for an activity, target path, scene and start time
 * by calling the manager's static doStartPrefetch with its captured values.
 */
package com.meituan.mmp.lib.engine;

import android.app.Activity;

import com.meituan.mmp.main.PerfTrace2;
import com.meituan.robust.ChangeQuickRedirect;

public final class RequestPrefetchManager$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Activity activity;
    public final String targetPath;
    public final int scene;
    /**
     * Captured when the task is built, so the value passed on does not include any delay before
     * the task runs.
     */
    public final long startTime;
    public final RequestPrefetchManager manager;

    public RequestPrefetchManager$1(RequestPrefetchManager requestPrefetchManager, Activity activity, String str, int i, long j) {
        this.manager = requestPrefetchManager;
        this.activity = activity;
        this.targetPath = str;
        this.scene = i;
        this.startTime = j;
    }

    @Override
    public final void run() {
        // PerfTrace2.begin and end wrap the call, so the time spent in doStartPrefetch shows up as
        // one named trace section.
        PerfTrace2.begin("RequestPrefetchManager-startPrefetch");
        RequestPrefetchManager.doStartPrefetch(this.manager, this.activity, this.targetPath, this.scene, this.startTime);
        PerfTrace2.end();
    }
}
