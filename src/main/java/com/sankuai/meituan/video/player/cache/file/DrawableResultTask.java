package com.sankuai.meituan.video.player.cache.file;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public final class DrawableResultTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GetDrawableAsyncTask task;
    public final Drawable value;

    public DrawableResultTask(GetDrawableAsyncTask getDrawableAsyncTask, Drawable value) {
        this.task = getDrawableAsyncTask;
        this.value = value;
    }

    @Override
    public final void run() {
        // The callback receives the namespace, not the key, together with the drawable that was
        // read from the cache.
        this.task.callback.onResult(this.task.namespace, this.value);
    }
}
