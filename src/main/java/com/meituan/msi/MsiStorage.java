package com.meituan.msi;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.msi.util.cipStorage.CipStorageUtil;

/**
 * The key-value storage behind the storage APIs, in MSI's CIP storage channel. A value is
 * stored for the current user only (level 1) or for everyone (other levels); reading looks at the
 * user's values first.
 */
public final class MsiStorage {

    public static final int LEVEL_PRIVATE = 1;

    private MsiStorage() {
    }

    private static CIPStorageCenter center() {
        Context context = MsiEnvironment.getContext();
        return context == null ? null : CIPStorageCenter.instance(context, CipStorageUtil.DEFAULT_CHANNEL);
    }

    public static void setStorage(String key, String value, int level) {
        CIPStorageCenter center = center();
        if (center != null) {
            center.setString(key, value, level == LEVEL_PRIVATE ? StorageConfig.USER_STORAGE : StorageConfig.DEFAULT);
        }
    }

    /**
     * The user's value for key, else the common one, else null.
     */
    public static String getStorage(String key) {
        CIPStorageCenter center = center();
        if (center == null) {
            return null;
        }
        String value = center.getString(key, null, StorageConfig.USER_STORAGE);
        return value != null ? value : center.getString(key, null, StorageConfig.DEFAULT);
    }

    public static void clearStorage(String key) {
        CIPStorageCenter center = center();
        if (center != null) {
            center.remove(key, StorageConfig.USER_STORAGE);
            center.remove(key, StorageConfig.DEFAULT);
        }
    }
}
