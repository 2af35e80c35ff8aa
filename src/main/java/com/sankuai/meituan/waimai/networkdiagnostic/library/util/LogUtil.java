// Stand-in for com.sankuai.meituan.waimai.networkdiagnostic.library.util.LogUtil of the network diagnostic library (not the original).
package com.sankuai.meituan.waimai.networkdiagnostic.library.util;

import android.util.Log;

/** Debug log of the diagnostic library: the first part is the tag, the rest is joined. */
public final class LogUtil {

    private LogUtil() {
    }

    public static void log(String tag, String... parts) {
        StringBuilder message = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                message.append(part);
            }
        }
        Log.d(tag, message.toString());
    }
}
