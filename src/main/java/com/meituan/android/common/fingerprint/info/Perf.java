/*
 * Turns each collected fingerprint item into a monitoring event. report_perf runs only while
 * FingerprintManager.reportPerf is on. It builds a label map from the shortened app version, the
 * OS release, the item key and an error code from get_error_code, then sends the map through
 * Babel.logRT. Any Throwable is passed to StringUtils.setErrorLogan instead of reaching the
 * caller. The shared permission_map decides whether an item counts as collected without
 * permission.
 */
package com.meituan.android.common.fingerprint.info;

import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.fingerprint.FingerprintManager;
import com.meituan.android.common.fingerprint.utils.CommonFingerItemCache;
import com.meituan.android.common.fingerprint.utils.StringUtils;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Perf {
    /**
     * These three codes are the only values get_error_code returns for the errorCode label:
     * success, empty API result, no permission.
     */
    public static final String CODE_COLLECT_SUCCESS = "1";
    public static final String CODE_API_RETURN_EMPTY = "2";
    public static final String CODE_NO_PERMISSION = "3";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile ConcurrentHashMap<String, Boolean> permission_map;

    static {
        Paladin.record(-2923610142382203223L);
        permission_map = new ConcurrentHashMap<>();
        // Seeds keys A1 through A57 with true; an entry set to false makes get_error_code return
        // CODE_NO_PERMISSION for that key.
        for (int i = 1; i <= 57; i++) {
            permission_map.put("A" + i, true);
        }
    }

    public static <T> void report_perf(FingerprintInfo.FingerItem<T> finger_item) {
        Object[] objArr = {finger_item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "98b8c9d7822c71754624c55832725887", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "98b8c9d7822c71754624c55832725887");
            return;
        }
        try {
            // Nothing is built or sent when reporting is off or the item is null.
            if (FingerprintManager.reportPerf && finger_item != null) {
                Map<String, Object> valLab = new HashMap<>();
                valLab.put("appVer", split_version(CommonFingerItemCache.appVersion));
                valLab.put("osVer", Build.VERSION.RELEASE);
                valLab.put("index", finger_item.key);
                valLab.put("errorCode", get_error_code(finger_item));
                Babel.logRT(new Log.Builder("owl_android")
                        .tag("owl_android_field_monitor")
                        .optional(valLab)
                        .generalChannelStatus(true)
                        .build());
            }
        } catch (Throwable t) {
            StringUtils.setErrorLogan(t);
        }
    }

    private static <T> String get_error_code(FingerprintInfo.FingerItem<T> finger_item) {
        Object[] objArr = {finger_item};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "314cb16916caa971d74f4d8338c5d426", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "314cb16916caa971d74f4d8338c5d426");
        }
        // The item key must be present in permission_map: get on a missing key returns null,
        // unboxing it throws, and report_perf then logs the error instead of sending an event.
        if (!permission_map.get(finger_item.key)) {
            // 没有权限
            return CODE_NO_PERMISSION;
        } else if (finger_item.data == null) {
            // The checks run in order: permission first, then null data, then empty strings, then
            // empty lists.
            return CODE_API_RETURN_EMPTY;
        } else if (finger_item.data instanceof String) {
            String finger_str = (String) finger_item.data;
            // The comparison ignores case, so "Unknown" and "UNKNOWN" also count as empty, the
            // same as "" or null.
            if (TextUtils.isEmpty(finger_str) || finger_str.toLowerCase().equals("unknown")) {
                return CODE_API_RETURN_EMPTY;
            }
        } else if (finger_item.data instanceof List<?>) {
            List list = (List) finger_item.data;
            if (list.isEmpty()) {
                return CODE_API_RETURN_EMPTY;
            }
        }
        // Non-null data that is neither a String nor a List, such as a number or a map, counts as
        // success without any further check.
        return CODE_COLLECT_SUCCESS;
    }

    /**
     * Keeps only the first two parts of the version. "10.2.5" splits into three parts and yields
     * "10.2". "10.2" and "10" have at most two parts and come back unchanged. Null or empty input
     * gives "".
     */
    private static String split_version(String version) {
        Object[] objArr = {version};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "060ffcc88faa7cca3bcabbe03f35002a", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "060ffcc88faa7cca3bcabbe03f35002a");
        } else if (TextUtils.isEmpty(version)) {
            return "";
        } else {
            // split takes a regular expression, so the dot is escaped; an unescaped dot would
            // match every character.
            String[] arr = version.split("\\.");
            if (arr.length > 2) {
                return String.format("%s.%s", arr[0], arr[1]);
            } else {
                return version;
            }
        }
    }
}
