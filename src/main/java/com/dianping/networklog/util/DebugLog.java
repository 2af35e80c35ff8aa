/*
 * Writes Android debug-level logs only while Logan's debug flag is on.
 */
package com.dianping.networklog.util;

import android.util.Log;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DebugLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3305057209636266612L);
    }

    public static void log(String tag, String content) {
        if (Logan.getDebug()) {
            // A tag of "net" is logged as "Logan-net".
            Log.d(String.format("Logan-%s", tag), content);
        }
    }
}
