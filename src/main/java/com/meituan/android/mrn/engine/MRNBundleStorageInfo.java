package com.meituan.android.mrn.engine;

import java.io.File;

/**
 * Storage facts of one installed bundle.
 */
public class MRNBundleStorageInfo {
    /** When the bundle was last used, in ms. */
    public long lastActiveTime;

    /** Info read from the bundle itself: its folder's last change stands for its last use. */
    public static MRNBundleStorageInfo getBundleStorageInfo(MRNBundle bundle) {
        MRNBundleStorageInfo info = new MRNBundleStorageInfo();
        if (bundle != null && bundle.getBundlePath() != null) {
            info.lastActiveTime = new File(bundle.getBundlePath()).lastModified();
        }
        return info;
    }
}
