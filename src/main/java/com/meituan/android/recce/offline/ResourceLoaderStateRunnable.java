/*
 * A Runnable that stores a RecceOfflineFile2, an OfflineFileCallback and a boolean and, when run,
 * passes all three to RecceOfflineFile2.notifyPrepareCallback, so that call runs on whichever
 * thread executes the task.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 将 loader、state 与 flag 转交给 RecceOfflineFile2.notifyPrepareCallback 的任务
 */
public final class ResourceLoaderStateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecceOfflineFile2 loader;
    public final OfflineFileCallback state;
    public final boolean flag;

    private ResourceLoaderStateRunnable(RecceOfflineFile2 loader, OfflineFileCallback state, boolean flag) {
        this.loader = loader;
        this.state = state;
        this.flag = flag;
    }

    /**
     * The only way to build the task, since the constructor is private; the values given here are
     * final and are used unchanged by run().
     */
    public static Runnable create(final RecceOfflineFile2 loader, final OfflineFileCallback state,final boolean flag) {
        return new ResourceLoaderStateRunnable(loader, state, flag);
    }

    @Override
    public final void run() {
        // Forwards the three captured values in constructor order.
        RecceOfflineFile2.notifyPrepareCallback(loader, state, flag);
    }
}
