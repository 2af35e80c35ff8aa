package com.sankuai.xm.im.transfer.download;

import java.util.Comparator;

/**
 * Which media downloads run, in which order and how many at once.
 */
public interface IDownloadStrategy {
    boolean needDownload(DownloadRequest request);

    /**
     * Orders the waiting requests, first to run first.
     */
    Comparator getComparator();

    int getMaxConcurrentCount();
}
