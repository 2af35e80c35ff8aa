// Stand-in for MTPlayer's video pre-download (com.meituan.android.mtplayer.video.proxy, not served; not the original).
package com.meituan.android.mtplayer.video.proxy;

public final class PreDownloadProxy {

    private PreDownloadProxy() {
    }

    /** How much of a video to fetch ahead: the first bytes bytes, or all of it when bytes <= 0. */
    public static final class PreDownloadMode {
        public final long bytes;

        private PreDownloadMode(long bytes) {
            this.bytes = bytes;
        }

        public static PreDownloadMode fromSize(long size) {
            return new PreDownloadMode(size);
        }
    }

    public interface PreDownloadCallback {
        void onPreDownloadStopped(String url);

        void onPreDownloadStarted(String url, int size);

        void onPreDownloadFailed(String url, Exception e);

        void onPreDownloadFinished(String url, int errorCode, long duration);
    }
}
