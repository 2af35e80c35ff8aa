package com.meituan.android.cipstorage;

import java.io.File;

/**
 * Runs the LRU clean jobs of the storage directories.
 */
public class LruTaskScheduler {

    /**
     * One LRU clean of a directory.
     */
    public static class CleanJob {

        /**
         * A file queued for size-based LRU deletion. The ordering puts the oldest access first;
         * the path breaks ties, so two files with the same time are both kept in a TreeSet.
         */
        public static final class CleanCandidate implements Comparable<CleanCandidate> {
            // 文件最近一次访问时间
            public final long lastAccessTime;
            public final File file;
            public long size;

            public CleanCandidate(long lastAccessTime, File file) {
                this.lastAccessTime = lastAccessTime;
                this.file = file;
            }

            @Override
            public int compareTo(CleanCandidate o) {
                int ret = Long.compare(lastAccessTime, o.lastAccessTime);
                return ret == 0 ? file.getPath().compareTo(o.file.getPath()) : ret;
            }
        }
    }
}
