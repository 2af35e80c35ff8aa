/*
 * Reads one Parcelable from the cache on the thread that runs this task, rebuilding it with the
 * supplied creator, then posts a ParcelableResultTask to the cache's mainHandler for callback
 * delivery. The fields keep the lookup arguments, the creator and the callback until run.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;

public final class GetParcelableAsyncTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Forwarded to getParcelable, where it is used to rebuild the stored value; it must match the
     * type that was written under this key.
     */
    public final Parcelable.Creator creator;
    public final boolean allowStale;
    public final FileCache2 cache;
    public final FileCache2.ResultCallback callback;
    public final long expireTime;
    public final String key;
    public final String namespace;

    public GetParcelableAsyncTask(FileCache2 cache, String namespace, String key, long expireTime, boolean allowStale, Parcelable.Creator creator, FileCache2.ResultCallback callback) {
        this.cache = cache;
        this.namespace = namespace;
        this.key = key;
        this.expireTime = expireTime;
        this.allowStale = allowStale;
        this.creator = creator;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The read and rebuild run on this thread; only the callback is posted to the handler.
        this.cache.mainHandler.post(new ParcelableResultTask(this, this.cache.getParcelable(this.namespace, this.key, this.expireTime, this.allowStale, this.creator)));
    }
}
