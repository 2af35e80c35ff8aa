/*
 * Writes a single Parcelable into the cache file chosen for its namespace, key and expiry, holding
 * the namespace's lock during the write. It is a Runnable so that the put can run on another
 * thread.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;

public final class PutParcelableTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FileCache2 cache;
    public final long expireTime;
    public final String key;
    public final String namespace;
    public final Parcelable value;

    public PutParcelableTask(FileCache2 fileCache2, String namespace, String key, long expireTime, Parcelable value) {
        this.cache = fileCache2;
        this.namespace = namespace;
        this.key = key;
        this.expireTime = expireTime;
        this.value = value;
    }

    @Override
    public final void run() {
        // The file is resolved before locking; a null result skips the write and the lock
        // entirely.
        File file = FileCache2.resolveCacheFile(this.namespace, this.key, this.expireTime);
        if (file != null) {
            // All writes to this namespace share the object returned by getLock, so they run one
            // at a time.
            synchronized (this.cache.getLock(this.namespace)) {
                FileUtil2.writeParcelableToCache(file, this.value, this.key, this.namespace);
                // releaseLock runs after the write and inside the synchronized block, pairing with
                // getLock.
                this.cache.releaseLock();
            }
        }
    }
}
