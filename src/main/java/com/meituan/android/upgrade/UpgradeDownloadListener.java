package com.meituan.android.upgrade;

/**
 * Progress of one download started with UpgradeManager.a(VersionInfo, boolean,
 * UpgradeDownloadListener); every call comes on the main thread.
 */
public interface UpgradeDownloadListener {

    /**
     * The download began; fileSize is the package size in bytes, -1 when the server gives none.
     */
    void onStart(long fileSize);

    void onProgress(long total, long current);

    /**
     * The package is complete at filePath.
     */
    void onComplete(String filePath, long fileSize);

    void onFail(DownloadException error);
}
