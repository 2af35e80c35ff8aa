package com.sankuai.meituan.android.knb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Where KNB runs its work: the main thread, and one background thread pool (TaskExecutor).
 */
public class KNBRuntime {

    private static final KNBRuntime sRuntime = new KNBRuntime();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static KNBRuntime getRuntime() {
        return sRuntime;
    }

    /**
     * @return the application context KNB was set up with, or null before KNBWebManager.init
     */
    public Context getContext() {
        return KNBWebManager.getContext();
    }

    /**
     * Runs the task on the main thread: at once when called there, else posted.
     */
    public void executeOnUIThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mMainHandler.post(task);
        }
    }

    public void runInBackground(Runnable task) {
        TaskExecutor.getInstance().execute(task);
    }
}
