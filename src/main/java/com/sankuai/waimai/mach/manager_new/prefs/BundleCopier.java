package com.sankuai.waimai.mach.manager_new.prefs;

import com.sankuai.waimai.mach.manager.download.update.BundleInfo;

import java.util.concurrent.FutureTask;

/**
 * Copies an unpacked bundle into the bundle store.
 */
public interface BundleCopier {

    /** Starts copying the directory from to the directory to; the copy's future tells whether it worked. */
    Copy copy(BundleInfo bundleInfo, String from, String to);

    /** One copy under way. */
    final class Copy {
        public final BundleInfo bundleInfo;
        public final FutureTask<Boolean> future;

        public Copy(BundleInfo bundleInfo, FutureTask<Boolean> future) {
            this.bundleInfo = bundleInfo;
            this.future = future;
        }
    }
}
