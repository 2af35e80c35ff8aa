package com.squareup.picasso;

/**
 * Download progress reporting: Holder.INSTANCE is the reporter streams report to.
 */
public final class NetCacheStore {

    private NetCacheStore() {
    }

    public interface ProgressReporter {
        /**
         * bytesRead of total bytes of the image named identify have arrived; done on the last
         * report.
         */
        void report(String identify, long bytesRead, long total, boolean done);
    }

    public static final class Holder {
        /**
         * Reports nothing until replaced.
         */
        public static ProgressReporter INSTANCE = new ProgressReporter() {
            @Override
            public void report(String identify, long bytesRead, long total, boolean done) {
            }
        };
    }
}
