/*
 * Wraps the Object fetched by a GetObjectAsyncTask so that posting it later hands the value to
 * that task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class ObjectResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetObjectAsyncTask task;
    public final Object value;

    public ObjectResultTask(GetObjectAsyncTask getObjectAsyncTask, Object value) {
        this.task = getObjectAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The result is reported under the task's namespace; the key is not passed on.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
