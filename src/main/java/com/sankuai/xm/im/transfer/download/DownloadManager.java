package com.sankuai.xm.im.transfer.download;

import com.sankuai.xm.im.IMClient;

/**
 * Media downloads of IM messages; listeners hear the progress and results of every download
 * (downloads run in IMClient).
 */
public class DownloadManager {
    private static final DownloadManager sInstance = new DownloadManager();

    public static DownloadManager getInstance() {
        return sInstance;
    }

    public void registerListener(DownloadOperationListener listener) {
        IMClient.getInstance().registerMediaMessageDownloadListener(listener);
    }

    public void unregisterListener(DownloadOperationListener listener) {
        IMClient.getInstance().unregisterMediaMessageDownloadListener(listener);
    }
}
