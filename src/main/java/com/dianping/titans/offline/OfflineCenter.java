// Stand-in for com.dianping.titans.offline.OfflineCenter: entry of the titans offline-bundle engine (not the original). This build has no offline-bundle download engine.
package com.dianping.titans.offline;

import com.dianping.titans.offline.entity.OfflineHornConfig;
import com.dianping.titans.offline.util.GsonProvider;
import com.dianping.titans.offline.util.Reporter;

import java.util.List;

/**
 * Takes download and pull requests for offline bundles. With no download engine in this build,
 * each request is only written to the offline log.
 */
public class OfflineCenter {

    private static final OfflineCenter INSTANCE = new OfflineCenter();

    public static OfflineCenter getInstance() {
        return INSTANCE;
    }

    /** Downloads the configured bundles; only logged, with no engine in this build. */
    public void downLoadBundle(List<OfflineHornConfig> bundleConfigs) {
        Reporter.getInstance().webLog("offline", "no offline engine, bundles not downloaded: " + GsonProvider.getGson().toJson(bundleConfigs));
    }

    /** Pulls the offline bundle the value names (debug command); only logged, with no engine in this build. */
    public void pullOffline(String value) {
        Reporter.getInstance().webLog("offline", "no offline engine, not pulled: " + value);
    }
}
