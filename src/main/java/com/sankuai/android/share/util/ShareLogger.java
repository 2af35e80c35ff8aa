/*
 * Writes share log lines to Logan with a fixed prefix and echoes them to standard output only when
 * SystemInfo.brandName equals the checked literal. Any Throwable is swallowed, so logging never
 * fails the caller.
 */
package com.sankuai.android.share.util;

import com.dianping.networklog.Logan;
import com.meituan.android.base.SystemInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ShareLogger {
    public static final String logTag = "share-logan-tag";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2769430591421239927L);
    }

    public static void logToLogan(String msg) {
        try {
            Logan.w("share-logan-tag--" + msg, 3);
            if ("meituaninternaltest".equals(SystemInfo.brandName)) {
                System.out.println("share-logan-tag_" + msg);
            }
        } catch (Throwable th) {
        }
    }
}
