/*
 * Keeps per-scope OfflineConfig records in the KNB offline-config storage, keyed by scope string,
 * with OfflineConfigSerializer converting them to and from strings. canUpdateOfflineBundle decides
 * whether a scope may update now, and setLastUpdateByScope stamps the stored record so later
 * checks wait out its interval. Throttling only takes effect once setLastUpdateByScope runs after
 * an update.
 */
package com.dianping.titans.offline.service;

import com.dianping.titans.offline.bean.OfflineConfig;
import com.dianping.titans.offline.utils.OfflineConfigSerializer;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.meituan.android.knb.KNBStorageProvider;

import java.util.HashMap;
import java.util.Map;

public class OfflineConfigManager {

    /**
     * offline config serializer
     */
    public static OfflineConfigSerializer offlineConfigSerializer = new OfflineConfigSerializer();

    /**
     * 更新更新时间
     * @param scope
     */
    public static void setLastUpdateByScope(String scope) {
        CIPStorageCenter storage = KNBStorageProvider.getOfflineConfigStorage();
        OfflineConfig offlineConfig = storage.getObject(scope, offlineConfigSerializer);
        // With no stored record there is nothing to stamp and none is created, so such a scope
        // keeps passing canUpdateOfflineBundle.
        if (offlineConfig == null) {
            return;
        }
        offlineConfig.setLastUpdate(System.currentTimeMillis());
        // Writes the whole object back, keeping every other field as it was read.
        storage.setObject(scope, offlineConfig, offlineConfigSerializer);
    }

    /**
     * Returns true when no record exists, when lastUpdate is 0, or when strictly more than
     * interval ms have passed. Example: interval 21600000, lastUpdate 1000, current 21601000 gives
     * a difference of 21600000, which is not greater, so false; one millisecond later it is true.
     */
    public static boolean canUpdateOfflineBundle(String bundleScope) {
        long current = System.currentTimeMillis();
        OfflineConfig offlineConfig = KNBStorageProvider.getOfflineConfigStorage().getObject(bundleScope, offlineConfigSerializer);
        if (offlineConfig == null) {
            return true;
        }
        if (offlineConfig.getLastUpdate() == 0) {
            return true;
        }
        if ((current - offlineConfig.getLastUpdate())  > offlineConfig.getInterval()) {
            return true;
        }
        return false;
    }

    public static Map<String, OfflineConfig> getAllOfflineConfig() {
        // Stored values may come back as OfflineConfig objects or as serialized strings, so each
        // entry is checked before use.
        Map<String, ?> offlineConfigsString = KNBStorageProvider.getOfflineConfigStorage().getAll();
        Map<String, OfflineConfig> offlineConfigHashMap = new HashMap<>();
        OfflineConfigSerializer offlineConfigSerializer = new OfflineConfigSerializer();
        String key;
        Object value;
        for (Map.Entry<String, ?> entry : offlineConfigsString.entrySet()) {
            key = entry.getKey();
            value = entry.getValue();
            if (value instanceof OfflineConfig) {
                offlineConfigHashMap.put(key, (OfflineConfig) value);
            } else {
                // Anything that is not an OfflineConfig is cast to String, so a value of another
                // type throws ClassCastException.
                OfflineConfig offlineConfig = offlineConfigSerializer.deserializeFromString((String) value);
                offlineConfigHashMap.put(key, offlineConfig);
            }
        }
        return offlineConfigHashMap;
    }


    /**
     * Yields null when the storage holds no record for the scope, as the null checks above expect.
     */
    public static OfflineConfig getOfflineConfigByScope(String bundleScope) {
        return KNBStorageProvider.getOfflineConfigStorage().getObject(bundleScope, offlineConfigSerializer);
    }

}
