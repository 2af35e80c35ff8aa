package com.sankuai.meituan.retrofit2.downloader;

/**
 * A {@link DownloadApi} under another name.
 */
public interface FileListener extends DownloadApi {
}
