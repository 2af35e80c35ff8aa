/*
 * Writes an array of Parcelables into the cache file chosen for its namespace, key and expiry,
 * holding the namespace's lock during the write. It runs as a Runnable so that the write can run
 * on another thread.
 */
package com.sankuai.meituan.video.player.cache.file;

import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;

public final class PutParcelableArrayTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FileCache2 cache;
    public final long expireTime;
    public final String key;
    public final String namespace;
    public final Parcelable[] value;

    public PutParcelableArrayTask(FileCache2 cache, String namespace, String key, long expireTime, Parcelable[] value) {
        this.cache = cache;
        this.namespace = namespace;
        this.key = key;
        this.expireTime = expireTime;
        this.value = value;
    }

    @Override
    public final void run() {
        // When the file resolves to null the array is not written and no lock is taken.
        File file = FileCache2.resolveCacheFile(this.namespace, this.key, this.expireTime);
        if (file != null) {
            // Synchronizing on the getLock result keeps this write from interleaving with other
            // writes in the same namespace.
            synchronized (this.cache.getLock(this.namespace)) {
                FileUtil2.writeParcelableArrayToCache(file, this.value, this.key, this.namespace);
                // Invoked after the array is written and before the monitor is released, matching
                // the getLock call.
                this.cache.releaseLock();
            }
        }
    }
}
