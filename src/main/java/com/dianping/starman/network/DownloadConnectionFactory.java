package com.dianping.starman.network;

import com.dianping.starman.action.DownloadConnectionAction;

/**
 * Supplies DownloadConnect objects through one lazily created shared factory; each create()
 * returns a new connection for its URL.
 */
public class DownloadConnectionFactory implements DownloadConnectionAction.Factory {

    private static volatile DownloadConnectionFactory downloadConnectionFactory;

    public static DownloadConnectionFactory instance() {
        // Double-checked locking: the volatile field lets callers skip the lock once set; the
        // second check stops a double creation.
        if (downloadConnectionFactory == null) {
            synchronized (DownloadConnectionFactory.class) {
                if (downloadConnectionFactory == null) {
                    downloadConnectionFactory = new DownloadConnectionFactory();
                }
            }
        }

        return downloadConnectionFactory;
    }

    @Override
    public DownloadConnectionAction create(String url) {
        return new DownloadConnect(url);
    }
}
