/*
 * Guesses whether a path names an image by looking for known format words anywhere in the
 * lowercased string, not just in the extension, so "/png/notes.txt" also returns true. HEIC counts
 * only from API 28 (P).
 */
package com.sankuai.meituan.retail.mrn.plugin.mrn.util;

import android.os.Build;
import android.text.TextUtils;

public final class ImageTypeChecker {
    public static boolean isImage(String filePath) {
        if(TextUtils.isEmpty(filePath)){
            return false;
        }
        filePath = filePath.toLowerCase();
        // android P 及以上识别 HEIC
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && filePath.contains("heic")) {
            return true;
        }
        return filePath.contains("jpg") ||
                filePath.contains("jpeg") ||
                filePath.contains("bmp") ||
                filePath.contains("gif") ||
                filePath.contains("png") ||
                filePath.contains("webp");
    }
}
