/*
 * A Runnable that holds a RecceOfflineFile2 and a boolean and, when run, passes both to
 * RecceOfflineFile2.notifyAvailableCallback, so that call runs on whichever thread executes the
 * task.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 将 loader 与 flag 转交给 RecceOfflineFile2.notifyAvailableCallback 的任务
 */
public final class ResourceLoaderFlagRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecceOfflineFile2 loader;
    public final boolean flag;

    private ResourceLoaderFlagRunnable(RecceOfflineFile2 loader,boolean flag) {
        this.loader = loader;
        this.flag = flag;
    }

    /**
     * The only way to build the task, since the constructor is private; the final fields fix the
     * values used later by run().
     */
    public static Runnable create(final RecceOfflineFile2 loader,final boolean flag) {
        return new ResourceLoaderFlagRunnable(loader, flag);
    }

    @Override
    public final void run() {
        RecceOfflineFile2.notifyAvailableCallback(loader, flag);
    }
}
