package com.sankuai.waimai.mach.manager_new.gundam;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.download.exception.DownloadException;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

/** One Gundam (Mach Pro) bundle version as the bundle manager tracks it: download, use and cache state. */
public class MPGundamBundleInfoExt {

    /** The states a bundle goes through. */
    public static final class GundamBundleState {
        public enum DOWNLOAD_STATE {
            TO_BE_DOWNLOADED, DOWNLOADING, ARCHIVE
        }

        public enum USING_STATE {
            TO_BE_USING, IN_USING
        }
    }

    /** The bundle as the update list names it (name, version, url). */
    public BundleInfo bundleInfo;
    /** The key the version is kept under; see BundleChecks.getBundleKey. */
    public String bundleKey;
    public String bundleId;
    /** The directory the unzipped bundle lies in. */
    public String bundlePath;
    public String fileName;
    public String localPath;
    /** Bytes the bundle takes on disk. */
    public long bundleSize;

    public GundamBundleState.DOWNLOAD_STATE downloadState;
    public GundamBundleState.USING_STATE usingState;
    /** Whether the update list still names this version. */
    public boolean valid;
    public boolean loadedFromLocal;
    public boolean isPredownload;
    public int useCount;
    public long lastUseTime;
    /** Keep-score of the cache cleaner: the lowest-scored bundles are deleted first. */
    public double score;

    public BundleLoadListener listener;
    /** Fails the download when it takes too long. */
    public Runnable timeoutTask;
    public DownloadException exception;
    public String errorMessage;

    public CacheData cacheData;
    public CacheException cacheException;
}
