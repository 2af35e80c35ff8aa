package com.sankuai.meituan.retrofit2.downloader;

/**
 * {@link DownloaderHolder} under another name: {@code a(configuration)} sets the downloader up.
 */
public final class h {

    private h() {
    }

    public static void a(MtDownloader configuration) {
        DownloaderHolder.init(configuration);
    }
}
