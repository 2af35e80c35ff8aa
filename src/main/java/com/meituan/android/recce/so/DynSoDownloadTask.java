/*
 * Reports the outcome of a dynamic native library download to a SoLoadCallback at most once,
 * judging success only by whether the manager's loaded flag is already set.
 */
package com.meituan.android.recce.so;

public final class DynSoDownloadTask implements Runnable {

    /**
     * This is a one-element guard array; tasks that hold the same array instance agree on a single
     * report.
     */
    public final boolean[] flags;
    public final MTRecceSoManager.SoLoadCallback callback;

    private DynSoDownloadTask(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        this.flags = flags;
        this.callback = callback;
    }

    public static Runnable create(boolean[] flags, MTRecceSoManager.SoLoadCallback callback) {
        return new DynSoDownloadTask(flags, callback);
    }

    @Override
    public final void run() {
        // flags[0] 保证回调只执行一次
        if (!flags[0]) {
            flags[0] = true;
            if (MTRecceSoManager.getLoadedFlag().get()) {
                callback.onResult(true, MTRecceSoManager.SoType.UnKnown, "");
            } else {
                // Nothing is loaded here, so an unset flag is reported as a failed download.
                callback.onResult(false, null, "dynSoDownloadFail");
            }
        }
    }
}
