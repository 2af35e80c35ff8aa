/*
 * Wraps the String fetched by a GetStringAsyncTask so that posting it later hands it to that
 * task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class StringResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetStringAsyncTask task;
    public final String value;

    public StringResultTask(GetStringAsyncTask getStringAsyncTask, String value) {
        this.task = getStringAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The callback receives the task's namespace with the value; the key is not passed on.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
