/*
 * Timeout task for an offline fetch: when it runs, it hands its shared flags array and ready
 * callback to RecceOfflineManager2.onFetchTimeout.
 */
package com.meituan.android.recce.offline;

/**
 * @Description: 超时的 Runnable
 */
public final class ResourceReadyRunnable implements Runnable {

    public final boolean[] flags;
    public final ResourceReadyCallback callback;

    public static Runnable create(boolean[] flags, ResourceReadyCallback callback) {
        return new ResourceReadyRunnable(flags, callback);
    }

    /**
     * Private, so instances can be obtained only through create.
     */
    private ResourceReadyRunnable(boolean[] flags, ResourceReadyCallback callback) {
        this.flags = flags;
        this.callback = callback;
    }

    @Override
    public void run() {
        RecceOfflineManager2.onFetchTimeout(flags, callback);
    }
}
