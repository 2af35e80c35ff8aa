/*
 * Keeps a boolean switch, taken from MetricX config updates, in the storage channel named by
 * HORN_CHANNEL_NAME, and uses it to decide whether whole storage channels whose names start with a
 * given prefix may be deleted. The singleton registers itself as a config listener when it is
 * built, so the first getInstance call starts listening. onConfigChanged writes the switch, and
 * removeStorageWithPrefix reads it through isEnabled, which treats a missing value as off.
 * putValue, getValue and removeKeysContaining are helpers that act on a storage center passed in
 * by the caller, storing typed values under prefix+key and deleting keys by substring.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.utils.StoreUtils;
import com.meituan.metrics.Metrics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 根据配置开关清理 channel 存储
 */
public final class TrafficConfigStore implements MetricXConfigManager.ConfigChangedListener {
    /**
     * Channel that holds the enable switch; onConfigChanged and isEnabled open it with the same
     * name and mode 2 so that both use the same data.
     */
    public static final String HORN_CHANNEL_NAME = "traffic_remove_channel_horn";
    public static final String KEY_ENABLE = "enable";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holder idiom: the JVM creates INSTANCE once, thread-safely, on first use of this class, so
     * registration with MetricXConfigManager also happens once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final TrafficConfigStore INSTANCE = new TrafficConfigStore();

        public InstanceHolder() {
        }

        public static TrafficConfigStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so the only instance is the one held by InstanceHolder, and the listener is
     * registered exactly when that singleton is created.
     */
    private TrafficConfigStore() {
        MetricXConfigManager.getInstance().register(this);
    }

    /**
     * Returns the lazily built singleton; when PatchProxy reports a patch for this method, the
     * patched result is returned instead.
     */
    public static TrafficConfigStore getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd594317c57fb80b0f5902dde4b84e9b", 4611686018427387904L)) {
            return (TrafficConfigStore) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd594317c57fb80b0f5902dde4b84e9b");
        }
        return InstanceHolder.getInstance();
    }

    @Override
    public final void onConfigChanged(@NonNull MetricXConfigBean configBean) {
        Object[] objArr = {configBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40d9b0766b5026c63b6a7ce628a58ba8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40d9b0766b5026c63b6a7ce628a58ba8");
            return;
        }
        // Uses the context held by Metrics, so that context must be set before a config change
        // arrives.
        CIPStorageCenter center = CIPStorageCenter.instance(Metrics.getInstance().context, HORN_CHANNEL_NAME, 2);
        boolean enable = configBean.trafficRemoveChannelEnable;
        // 记录清理开关
        center.setBoolean(KEY_ENABLE, enable);
    }


    /**
     * Writes value under prefix+key with the setter that matches its runtime type; for example
     * prefix "a_", key "count" and Integer 3 store 3 under "a_count". Values of any other type,
     * and null, are ignored without a write.
     */
    public final void putValue(CIPStorageCenter center, String prefix, String key, Object value) {
        Object[] objArr = {center, prefix, key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6f5a004f310fd478900b692d3ac7a6e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6f5a004f310fd478900b692d3ac7a6e");
        } else if (value instanceof Integer) {
            center.setInteger(prefix + key, (Integer) value);
        } else if (value instanceof Long) {
            center.setLong(prefix + key, (Long) value);
        } else if (value instanceof Boolean) {
            center.setBoolean(prefix + key, (Boolean) value);
        } else if (value instanceof String) {
            center.setString(prefix + key, (String) value);
        }
    }

    /**
     * The type of defaultValue chooses the getter, so callers must pass a default of the same type
     * that putValue stored. A null default, or one of an unsupported type, is returned unchanged
     * without reading storage.
     */
    public final Object getValue(CIPStorageCenter center, String prefix, String key, Object defaultValue) {
        Object[] objArr = {center, prefix, key, defaultValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a84bf02c18d159111572af0677459a9", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a84bf02c18d159111572af0677459a9");
        } else if (defaultValue instanceof Integer) {
            return center.getInteger(prefix + key, (int) defaultValue);
        } else if (defaultValue instanceof Long) {
            return center.getLong(prefix + key, (long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return center.getBoolean(prefix + key, (boolean) defaultValue);
        } else if (defaultValue instanceof String) {
            return center.getString(prefix + key, (String) defaultValue);
        } else {
            return defaultValue;
        }
    }

    /**
     * Deletes every key in the center's default storage whose name contains substring; for example
     * "uid" removes both "uid" and "old_uid_1". An empty substring matches every key.
     */
    public final void removeKeysContaining(CIPStorageCenter center, String substring) {
        Object[] objArr = {center, substring};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c0249f4051e447daa3b65cab517a6e4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c0249f4051e447daa3b65cab517a6e4");
            return;
        }
        Map<String, ?> allValues = center.getAll(StorageConfig.DEFAULT);
        for (Map.Entry<String, ?> entry : allValues.entrySet()) {
            String key = entry.getKey();
            if (entry.getKey().contains(substring)) {
                center.remove(key);
            }
        }
    }

    /**
     * Does nothing unless the stored switch is on. When it is on, it scans channel usage and
     * removes each non-empty channel whose name starts with prefix; for example "day_" removes
     * "day_1" but not "old_day_1".
     */
    public final void removeStorageWithPrefix(Context context, String prefix) {
        Object[] objArr = {context, prefix};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa311bfac4ee0fb377b51d2a564313be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa311bfac4ee0fb377b51d2a564313be");
            return;
        }
        if (!isEnabled(context)) {
            return;
        }
        Map<String, com.meituan.android.cipstorage.ChannelUsage> map = CIPStorageCenter.scanChannelUsage(context, false, false);
        // A null or empty scan result means there is nothing to remove.
        if (map != null && map.size() > 0) {
            for (String channelName : map.keySet()) {
                if (!TextUtils.isEmpty(channelName) && channelName.startsWith(prefix)) {
                    StoreUtils.removeCIPStorageObject(null, context, channelName);
                }
            }
        }
    }

    /**
     * Reads the switch stored by onConfigChanged and returns false when no config has been stored
     * yet, so channel removal stays off by default.
     */
    private boolean isEnabled(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc61697affc8f5e435022336966aae29", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc61697affc8f5e435022336966aae29");
        }
        CIPStorageCenter center = CIPStorageCenter.instance(context, HORN_CHANNEL_NAME, 2);
        return center.getBoolean(KEY_ENABLE, false);
    }

}
