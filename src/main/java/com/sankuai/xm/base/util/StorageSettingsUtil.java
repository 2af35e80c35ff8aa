package com.sankuai.xm.base.util;

import android.content.Context;
import android.os.Environment;

/**
 * The state of the storage the IM kit keeps and picks files on.
 */
public class StorageSettingsUtil {

    /**
     * The state of the external storage, one of the Environment.MEDIA_* values.
     */
    public static String getStorageState(Context context) {
        return Environment.getExternalStorageState();
    }
}
