/*
 * Builds a "wme.logout" event and sends it through Babel. The event records the logout type, city,
 * whether the app is in the foreground and the current page. It also carries the stored token
 * source, whether the stored token set time is 28 days old or more, the last recorded URL path for
 * types 1 and 8, and an MD5 hex of the account id. Reporting is gated by the static reportEnabled
 * flag, which setReportEnabled changes. Token data is read from SpManager under the key constants
 * declared here. Any exception while gathering fields or logging is caught and printed, so it
 * never reaches the caller.
 */
package com.sankuai.meituan.waimaib.account.user;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.retrofit.UrlPathRecorder;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.flutter.utils.ActivityPages;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileMd5Util;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class LogoutReportUtils {
    public final static String LOG_TAG = "LogoutReportUtils";

    /**
     * False by default, so reportLogout sends nothing until setReportEnabled(true) is called.
     */
    public static boolean reportEnabled = false;
    public static boolean verboseEnabled = false;

    static {
        Paladin.record(-5637118442399141349L);
    }

    public static void reportLogout(int type) {
        if (!reportEnabled) {
            return;
        }
        final String netUrl;
        String temp = "";
        // Only types 1 and 8 attach the last recorded URL path; every other type sends an empty
        // netUrl.
        if (type == 1 || type == 8) {
            temp = UrlPathRecorder.lastUrlPath;
        }
        netUrl = temp;
        try {
            Map<String, Object> optional = new HashMap<>();
            optional.put("cityId", UserCenter2.getCityId());
            optional.put("type", type);
            optional.put("appState", getAppState());
            optional.put("pageUrl", ActivityPages.getPageName(ActivityStackTracker.getCurrentActivityIfIncluded()));
            optional.put("token_source", getTokenSource());
            optional.put("token_expired", getTokenExpiredState());
            optional.put("netUrl", netUrl);
            optional.put("acctId", getAccountIdHash());

            int ret;
            // The event value is 0 for type 0 and 1 for every other type, so the metric separates
            // type 0 from all other logout types.
            if (type == 0) {
                ret = 0;
            } else {
                ret = 1;
            }
            Log.Builder report = new Log.Builder("")
                    .tag("wme.logout")
                    .value(ret)
                    .optional(optional)
                    .generalChannelStatus(true);
            Babel.log(report.build());
            // Debug builds also log the same optional map as JSON, which helps check the fields
            // locally.
            if (AppEnv.isDebug()) {
                AppLogger.logInfo(LOG_TAG, "logoutReport: " + new JSONObject(optional).toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getAppState() {
        return !ActivityStackTracker.hasForegroundActivity() ? "background" : "foreground";
    }

    /**
     * Preference key read by getTokenSource; when it is absent the report carries "unknown".
     */
    public static final String KEY_TOKEN_SOURCE = "key_token_source";

    private static String getTokenSource() {
        return SpManager.clearObservers().getString(KEY_TOKEN_SOURCE, "unknown");
    }

    public static final String KEY_WM_TOKEN_SET_TIME = "key_wm_token_set_time";

    /**
     * 判断 token 是否过期，分为 "expired"||"unexpired"
     */
    private static String getTokenExpiredState() {
        // A missing set time defaults to -1, so now minus -1 always exceeds the 28-day window and
        // the token is reported as "expired".
        Long tokenSetTime = SpManager.clearObservers().getLong(KEY_WM_TOKEN_SET_TIME, -1L);
        // 28*24*60*60 is 2,419,200 as an int, and multiplying by 1000L gives the long
        // 2,419,200,000 ms. Without the L suffix the product would overflow Integer.MAX_VALUE
        // (2,147,483,647).
        if (System.currentTimeMillis() - tokenSetTime >= (28 * 24 * 60 * 60 * 1000L)) {
            return "expired";
        } else {
            return "unexpired";
        }
    }

    public static void setReportEnabled(boolean reportEnabled) {
        LogoutReportUtils.reportEnabled = reportEnabled;
    }

    public static void setVerboseEnabled(boolean verboseEnabled) {
        LogoutReportUtils.verboseEnabled = verboseEnabled;
    }

    private static String getAccountIdHash() {
        String accountId = UserCenter2.getAcctId();
        // A null or empty account id sends an empty string instead of a hash.
        if (TextHighlightUtils.isEmptyOrNullText(accountId)) {
            return "";
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, and the 16-byte MD5 digest is turned
            // into a hex string before being sent.
            byte[] bytes = accountId.getBytes();
            return FileMd5Util.toHexString(messageDigest.digest(bytes));
        } catch (Exception e) {
            return "";
        }
    }

    public final static String KEY_VERIFY_IDENTITY_FAIL_URL = "key_verify_identity_fail_url";
}
