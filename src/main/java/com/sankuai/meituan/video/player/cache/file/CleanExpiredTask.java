/*
 * Runs expired-entry cleanup of the cache directory as a Runnable, using an age limit given in
 * whole days.
 */
package com.sankuai.meituan.video.player.cache.file;

import com.meituan.robust.ChangeQuickRedirect;

public final class CleanExpiredTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FileCache2 cache;
    public final int days;

    public CleanExpiredTask(FileCache2 fileCache2, int days) {
        this.cache = fileCache2;
        this.days = days;
    }

    @Override
    public final void run() {
        // Locking on the FileCache2 class serializes this cleanup with any other code that
        // synchronizes on that class. The multiplication is done in long arithmetic, so 7 days
        // gives 604800000 ms with no int overflow.
        synchronized (FileCache2.class) {
            // max age: days converted to milliseconds
            FileCache2.cleanExpired(this.cache, FileCache2.getCacheDir(), System.currentTimeMillis(), 86400000L * this.days);
        }
    }
}
