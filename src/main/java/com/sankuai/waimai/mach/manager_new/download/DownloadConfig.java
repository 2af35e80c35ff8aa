package com.sankuai.waimai.mach.manager_new.download;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager_new.common.BundleChecks;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.gundam.store.BundleStore;

import java.io.File;

/**
 * Where downloaded bundles go, and how they get there.
 */
public final class DownloadConfig {

    /**
     * When set, a downloaded archive is unzipped straight into its place in the store instead of
     * into the unzip folder and then copied. Off unless the host turns it on.
     */
    public static volatile boolean useDirectPath;

    /** How many copies into the store have failed or timed out in this process. */
    public static volatile int copyFailures;

    private DownloadConfig() {
    }

    /** The root folder of the downloaded bundles. */
    public static String getBundleDir() {
        return FileUtils2.getBundleRootPath(ContextHolder.getContext());
    }

    /** The root of the Mach bundles: machId / name@version under the download root. */
    public static String getMachBundleDir() {
        return getBundleDir();
    }

    /** The root of the Mach Pro bundles: the Gundam store, bundle name / version key. */
    public static String getMachProBundleDir() {
        return BundleStore.getInstance().bundleDir;
    }

    /** A bundle version's place in the Gundam store: store dir / bundle name / bundle key. */
    public static String getBundlePath(BundleInfo bundleInfo) {
        return BundleStore.getInstance().bundleDir + File.separator + bundleInfo.getName() + File.separator
                + BundleChecks.getBundleKey(bundleInfo);
    }

    public static synchronized void onCopyFailed() {
        copyFailures++;
    }
}
