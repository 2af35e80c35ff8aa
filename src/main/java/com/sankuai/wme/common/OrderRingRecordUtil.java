/*
 * Stores a record of a ring event, but only while the app has no foreground activity, and reads
 * that record back. saveRingRecord maps the caller's code through TAB_TYPE_MAP and builds a small
 * JSON object with the mapped tab type and the current time in epoch seconds. It stores the JSON
 * text under a fixed shared-storage key. getRingRecord returns the string stored under the same
 * key unchanged, and both directions are logged.
 */
package com.sankuai.wme.common;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderRingRecordUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "OrderBackgroundRingRecordUtil";

    // input code -> tab type written into the ring record
    public static final HashMap<Integer, Integer> TAB_TYPE_MAP = new HashMap<>();

    static {
        Paladin.record(4942187089176819233L);

        // 145 and 147 both map to 102, so a stored tabType cannot tell them apart.
        TAB_TYPE_MAP.put(110, 1);
        TAB_TYPE_MAP.put(80, 5);
        TAB_TYPE_MAP.put(50, 4);
        TAB_TYPE_MAP.put(145, 102);
        TAB_TYPE_MAP.put(147, 102);
        TAB_TYPE_MAP.put(75, 7);
        TAB_TYPE_MAP.put(40, 9);
        TAB_TYPE_MAP.put(90, 32);
    }

    public static void saveRingRecord(int tabType) {
        Object[] objArr = {new Integer(tabType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d036304a072999279b1882f80b8eb50d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d036304a072999279b1882f80b8eb50d");
        } else if (ActivityStackTracker.hasForegroundActivity()) {
        } else {
            // Reached only when ActivityStackTracker reports no foreground activity; with one in
            // front, the call records nothing.
            JSONObject jSONObject = new JSONObject();
            try {
                // A code absent from the map is stored as -1.
                jSONObject.put("tabType", getTabType(tabType));
                // Stored in seconds, not milliseconds: a clock reading of 5000123 ms stores 5000.
                jSONObject.put("ringPlayTime", System.currentTimeMillis() / 1000);
            } catch (JSONException e) {
                // A JSON error is only logged; storing still goes ahead with whatever fields were
                // already put.
                AppLogger.logExceptionTagged(TAG, e);
            }
            // This key string must match the one read in getRingRecord.
            StorageUtil.putSharedValue(AppEnv.getAppContext(), "WMBOrderBackgroundRingRecordKey", jSONObject.toString(), 1);
            AppLogger.logInfo(TAG, "putValue:" + jSONObject.toString());
        }
    }

    public static String getRingRecord() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a18adc6f36a135f02f86bd803fa30e7b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a18adc6f36a135f02f86bd803fa30e7b");
        }
        // Reads the key saveRingRecord writes; the value is passed through without parsing.
        String sharedValue = StorageUtil.getSharedValue(AppEnv.getAppContext(), "WMBOrderBackgroundRingRecordKey");
        AppLogger.logInfo(TAG, "getValue:" + sharedValue);
        return sharedValue;
    }

    private static int getTabType(int tabType) {
        Object[] objArr = {new Integer(tabType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7d008511fd7f5d9a59ec6656201e9b64", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7d008511fd7f5d9a59ec6656201e9b64")).intValue();
        } else if (TAB_TYPE_MAP.containsKey(tabType)) {
            return TAB_TYPE_MAP.get(tabType).intValue();
        } else {
            return -1;
        }
    }
}
