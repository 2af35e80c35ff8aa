/*
 * Wraps the list returned for a GetParcelableListAsyncTask so that posting it later delivers the
 * list to that task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class ListResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetParcelableListAsyncTask task;
    public final List value;

    public ListResultTask(GetParcelableListAsyncTask getParcelableListAsyncTask, List value) {
        this.task = getParcelableListAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The callback receives the namespace and the raw List; element types depend on the
        // creator used for the read.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
