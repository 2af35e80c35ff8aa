package com.sankuai.meituan.android.knb.image;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved image known to the gallery.
 */
final class MediaUtil {

    private MediaUtil() {
    }

    static void scan(String path, Context context) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
