/*
 * Wraps a CIPStorageCenter channel named pre_network_cache for string storage of prefetch data,
 * always using the default storage config. The constructor passes the app's version code, with
 * negatives replaced by 0, together with a listener that sets isUpgrade on an upgrade callback and
 * clears the channel's stored objects on a downgrade callback. Callers read isUpgrade to learn
 * whether an upgrade was reported.
 */
package com.dianping.prenetwork;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageUpgradeListener;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;

public class PrefetchStorageCenter {

    static {
        Paladin.record(-8279539090440713420L);
    }

    public static final String PREFETCH_MODEL_URL_SET = "prefetch_model_url_set";

    public CIPStorageCenter cipStorageCenter;
    public StorageConfig cipStorageConfig;
    public boolean isUpgrade = false;

    public PrefetchStorageCenter(Context context) {
        // parseInt throws NumberFormatException if the version code string is not numeric.
        int versionCode = Integer.parseInt(AppUtil.getVersionCode(context));
        cipStorageCenter = CIPStorageCenter.instance(context, "pre_network_cache", 2, versionCode >= 0 ? versionCode : 0, new StorageUpgradeListener() {
            @Override
            public void onUpgrade(CIPStorageCenter storage, int oldVersion, int newVersion) {
                // Only flags the upgrade; stored data is kept, and the flag stays true for the
                // life of this object.
                isUpgrade = true;
            }
            @Override
            public void onDowngrade(CIPStorageCenter storage, int oldVersion, int newVersion) {
                storage.removeChannelObject();
            }
        });
        cipStorageConfig = StorageConfig.DEFAULT;
    }

    public boolean setString(String key, String value) {
        return cipStorageCenter.setString(key, value, cipStorageConfig);
    }

    public String getString(String key) {
        // Returns null when the key is absent, since null is the default passed.
        return cipStorageCenter.getString(key, null, cipStorageConfig);
    }

    public void remove(String key) {
        cipStorageCenter.remove(key, cipStorageConfig);
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }
}
