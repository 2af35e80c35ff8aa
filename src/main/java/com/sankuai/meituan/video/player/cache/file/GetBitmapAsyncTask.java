/*
 * Reads a Bitmap from the cache on whatever thread runs this task, then posts a BitmapResultTask
 * to the cache's mainHandler, where the callback receives the result. The fields capture every
 * argument that the getBitmap lookup and the later callback need.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class GetBitmapAsyncTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed through unchanged to getBitmap, which decides how it affects the handling of entries
     * past their expiry.
     */
    public final boolean allowStale;
    public final FileCache2 cache;
    public final FileCache2.ResultCallback callback;
    public final long expireTime;
    public final String key;
    public final String namespace;

    public GetBitmapAsyncTask(FileCache2 fileCache2, String namespace, String key, long expireTime, boolean allowStale, FileCache2.ResultCallback resultCallback) {
        this.cache = fileCache2;
        this.namespace = namespace;
        this.key = key;
        this.expireTime = expireTime;
        this.allowStale = allowStale;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        // The read happens here, before post, so the lookup runs on this task's thread and only
        // the callback runs on the handler.
        this.cache.mainHandler.post(new BitmapResultTask(this, this.cache.getBitmap(this.namespace, this.key, this.expireTime, this.allowStale)));
    }
}
