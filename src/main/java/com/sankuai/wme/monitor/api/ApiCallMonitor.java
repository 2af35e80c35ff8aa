/*
 * Counts API calls per URL path while the PerfReport preference is on, and reports a path each
 * time its count reaches 1000. The counts live in a shared concurrent map that is updated without
 * locks. A count wraps back to 0 at each report, so the next report comes after another 1000
 * calls.
 */
package com.sankuai.wme.monitor.api;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.sp.WaimaiSharedPreferences;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiCallMonitor {

    static {
        Paladin.record(8133562349895948926L);
    }

    public static final String TAG = "ApiCallMonitor";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ConcurrentHashMap<String, Integer> pathCounts = new ConcurrentHashMap<>();
    /**
     * Read once when the class loads; the interceptors read this same flag, so a later preference
     * change takes effect only if this field is reassigned.
     */
    public static boolean enabled = WaimaiSharedPreferences.getInstance().getBoolean("PerfReport", false);

    public static void recordApiCall(String urlStr) {
        if (PatchProxy.isSupport(new Object[]{urlStr}, null, changeQuickRedirect, true, "445f76a121004b8e7a1805823f7d2434", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urlStr}, null, changeQuickRedirect, true, "445f76a121004b8e7a1805823f7d2434");
            return;
        }
        if (!enabled) {
            return;
        }
        String path = extractPath(urlStr).toLowerCase();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        pathCounts.putIfAbsent(path, 0);
        Integer num = pathCounts.get(path);
        // Lock-free increment: replace succeeds only if the value is still num. Otherwise another
        // thread changed it first, and the loop rereads the value and retries. A count of 999 is
        // stored back as 0 instead of 1000.
        while (num != null && !pathCounts.replace(path, num, num + 1 == 1000 ? 0 : num + 1)) {
            num = pathCounts.get(path);
        }
        if (num != null) {
            AppLogger.logDebug(TAG, "path " + path + "  num " + String.valueOf(num));
            int newNum = num + 1;
            // num is the value before this call's increment, so newNum is 1000 only when num was
            // 999, for example on the 1000th call after the path first appeared.
            if (newNum == 1000) {
                Map<String, Object> optionalInfo = new HashMap<>();
                optionalInfo.put("url", path);
                optionalInfo.put("cityId", UserCenter2.getCityId());
                Log log = new Log.Builder("")
                        .tag("api_call_1000")
                        .value(1L)
                        .optional(optionalInfo)
                        .generalChannelStatus(true)
                        .build();
                Babel.log(log);
            }
        }
    }

    private static String extractPath(String urlStr) {
        String path = "";
        try {
            Uri uri = Uri.parse(urlStr);
            path = uri.getPath();
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
        // On a parse error the path stays empty, which makes recordApiCall return early.
        return path;
    }

}
