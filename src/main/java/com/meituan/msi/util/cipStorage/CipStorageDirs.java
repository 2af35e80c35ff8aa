package com.meituan.msi.util.cipStorage;

import android.content.Context;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageConfig;

import java.io.File;

/**
 * MSI's directories in CIP storage: the user's own directory of a channel, the directory shared
 * by all users, and named folders in MSI's cache.
 */
public final class CipStorageDirs {

    public static final String MSI_CHANNEL = "msi";

    private CipStorageDirs() {
    }

    /**
     * The channel's directory for the current user.
     */
    public static String getDirPath(Context context, String channel) {
        return CIPStorageCenter.requestFilePath(context, channel, null, StorageConfig.USER_STORAGE).getAbsolutePath();
    }

    /**
     * The channel's directory common to all users.
     */
    public static String getSharedDirPath(Context context, String channel) {
        return CIPStorageCenter.requestFilePath(context, channel, null, StorageConfig.DEFAULT).getAbsolutePath();
    }

    /**
     * The folder called name in MSI's cache; its parent is created, the folder itself is left to
     * the caller.
     */
    public static File getDir(Context context, String name) {
        return CIPStorageCenter.requestFilePath(context, MSI_CHANNEL, name, StorageConfig.CACHE);
    }
}
