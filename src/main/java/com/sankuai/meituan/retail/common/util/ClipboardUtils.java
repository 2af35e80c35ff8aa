/*
 * Writes plain text to, or reads it from, the primary clipboard through the Privacy clipboard
 * service rather than the platform ClipboardManager; both calls pass the same fixed token string.
 */
package com.sankuai.meituan.retail.common.util;

import android.content.ClipData;
import android.content.Context;

import com.meituan.android.privacy.interfaces.ClipboardService;
import com.meituan.android.privacy.interfaces.Privacy;

public final class ClipboardUtils {
    public static void copyToClipboard(Context context, String text) {
        ClipboardService cm = Privacy.createClipboardManager(context, "dj-3bbfdda35adebf7a");
        // When no service is returned, the copy is skipped without error.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    private static String getClipboardText(Context context) {
        ClipboardService cm = Privacy.createClipboardManager(context, "dj-3bbfdda35adebf7a");
        if (cm != null) {
            return cm.getPrimaryClip().getItemAt(0).getText().toString();
        } else {
            return null;
        }
    }
}
