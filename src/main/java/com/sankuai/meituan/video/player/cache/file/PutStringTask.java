/*
 * Stores a String by encoding it as UTF-8 and writing the bytes into the cache file chosen for its
 * namespace, key and expiry, under the namespace's lock. It reuses the byte writer, so a reader
 * decodes the bytes itself.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.FileUtil2;

import java.io.File;

public final class PutStringTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FileCache2 cache;
    public final long expireTime;
    public final String key;
    public final String namespace;
    public final String value;

    public PutStringTask(FileCache2 fileCache2, String namespace, String key, long expireTime, String value) {
        this.cache = fileCache2;
        this.namespace = namespace;
        this.key = key;
        this.expireTime = expireTime;
        this.value = value;
    }

    @Override
    public final void run() {
        // On a null file the string is neither encoded nor written, and no lock is taken.
        File file = FileCache2.resolveCacheFile(this.namespace, this.key, this.expireTime);
        if (file != null) {
            synchronized (this.cache.getLock(this.namespace)) {
                // UTF-8 gives one byte per ASCII character and more for others, so "é" is stored
                // as 2 bytes. The value must be non-null because getBytes dereferences it.
                FileUtil2.writeBytesToCache(file, this.value.getBytes(java.nio.charset.StandardCharsets.UTF_8), this.key, this.namespace);
                // releaseLock follows the write inside the monitor, pairing with getLock.
                this.cache.releaseLock();
            }
        }
    }
}
