/*
 * Thin wrapper that passes message, type and tags to Logan.w in that call's argument order.
 */
package com.meituan.android.pay.uniffi.kernel.impl.logan;

import com.dianping.networklog.Logan;

public final class LoganLogger {

    public static void logWarn(int type, String message, String[] extraTags) {
        Logan.w(message, type, extraTags);
    }
}
