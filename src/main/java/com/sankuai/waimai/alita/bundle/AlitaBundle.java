/* Stand-in for the Alita bundle store (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.alita.bundle;

import com.sankuai.waimai.alita.bundle.cache.BundleCache;
import com.sankuai.waimai.alita.bundle.cache.CacheException;
import com.sankuai.waimai.alita.core.utils.AlitaLog;

/**
 * Holds the downloaded Alita bundles. No bundle download runs in this build, so the store is
 * always empty: every load fails with CacheException.ERROR_NOT_FOUND and removing does nothing.
 */
public final class AlitaBundle {

    private static final AlitaBundle INSTANCE = new AlitaBundle();

    public static AlitaBundle getInstance() {
        return INSTANCE;
    }

    public void loadBundle(String bundleId, String bundleVersion, BundleCache.Callback callback) {
        AlitaLog.log("AlitaBundle.loadBundle(): no cached bundle " + bundleId + "@" + bundleVersion);
        if (callback != null) {
            callback.onFailure(new CacheException(CacheException.ERROR_NOT_FOUND));
        }
    }

    public void removeBundle(String bundleId) {
        AlitaLog.log("AlitaBundle.removeBundle(): " + bundleId);
    }
}
