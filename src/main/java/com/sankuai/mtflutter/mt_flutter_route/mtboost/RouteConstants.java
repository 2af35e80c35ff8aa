/*
 * Holds shared string keys for route data plus two settings; debugEnabled and LOG_TAG are public
 * non-final statics, so any code can change them at runtime.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RouteConstants {
    public static final String KEY_RESULT_DATA = "resultData";
    public static final String KEY_FLUTTER_URL = "flutterUrl";
    public static final String KEY_DATA = "data";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8576231856395984031L);
    }

    public static boolean debugEnabled = true;
    public static String LOG_TAG = "MTFlutterRoute";
}
