package com.sankuai.waimai.mach.manager_new.gundam.download;

import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;

/**
 * Told how a Gundam bundle download ended.
 */
public interface DownloadCallback {

    /** The bundle is downloaded and stored; its localPath is set. */
    void onDownloadSuccess(MPGundamBundleInfoExt bundle);

    /** The download ended without success; the bundle's exception or errorMessage says why. */
    void onDownloadFinish(MPGundamBundleInfoExt bundle);
}
