/*
 * Turns one location fix into a small JSON record for logging. The record holds the fix's
 * provider, accuracy, timestamp, coordinates and coordinate type, plus its age relative to a time
 * the caller supplies. A null fix gives null. Any failure while building the record also gives
 * null, and the failure is logged and reported.
 */
package com.sankuai.meituan.location.core.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;
import com.sankuai.meituan.location.core.logs.LocateLog;

import org.json.JSONObject;

public class LogUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7585586614597369531L);
    }

    public static JSONObject getPointJs(InnerMTLocation location, long now) {
        Object[] objArr = {location, new Long(now)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is handed to that
        // replacement and its result is returned instead of running the body below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5db95289aff5e1c93b3da414676ead55", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5db95289aff5e1c93b3da414676ead55");
        } else if (location == null) {
            return null;
        } else {
            try {
                JSONObject js = new JSONObject();
                js.put("type", location.getProvider());
                // Age is the caller's clock minus the fix time, in whatever unit both share; now
                // 10000 and timestamp 9500 give an age of 500.
                js.put("age", now - location.getTimestamp());
                js.put("acc", location.getAccuracy());
                js.put("ts", location.getTimestamp());
                js.put("lat", location.getLatitude());
                js.put("lng", location.getLongitude());
                js.put("coordType", location.getCoordinateType());
                return js;
            } catch (Throwable th) {
                LocateLog.d(th.getMessage());
                LocateLog.reportException("LogUtils", th);
                return null;
            }
        }
    }
}
