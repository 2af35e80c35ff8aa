package com.sankuai.meituan.retrofit2.downloader;

import java.util.Map;

/**
 * Receives the statistics of finished downloads: a key, the time taken and the details.
 */
public interface DownloadReporter {
    void report(String key, long downloadTime, Map<String, Object> params);
}
