// Stand-in for the model library's SdcardUtils (only the members called here).
package com.sankuai.model.utils;

import android.os.Environment;

public final class SdcardUtils {

    private SdcardUtils() {
    }

    public static boolean isSdcardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
