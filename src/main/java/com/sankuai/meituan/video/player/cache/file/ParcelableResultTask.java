/*
 * Wraps the value read for a GetParcelableAsyncTask so that posting it later delivers it to that
 * task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class ParcelableResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetParcelableAsyncTask task;
    /**
     * Typed as Object, so the callback must cast it to the Parcelable type that the task's creator
     * produced.
     */
    public final Object value;

    public ParcelableResultTask(GetParcelableAsyncTask getParcelableAsyncTask, Object value) {
        this.task = getParcelableAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
