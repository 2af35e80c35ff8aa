/*
 * Wraps a Bitmap fetched by a GetBitmapAsyncTask so that it can be posted as a Runnable and later
 * handed to that task's callback.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;

public final class BitmapResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetBitmapAsyncTask task;
    public final Bitmap value;

    public BitmapResultTask(GetBitmapAsyncTask getBitmapAsyncTask, Bitmap value) {
        this.task = getBitmapAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The callback receives the task's namespace and the value, but not the key.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
