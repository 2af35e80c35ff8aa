/*
 * Writes log records through Logan.w as JSON with the keys log, level, timestamp and category,
 * using type 3. The first overload takes a record already built from a stored row and renames its
 * "time" key to "timestamp". The second builds the record from separate fields, filters the
 * message, stamps the current time and passes tags along. A null input is skipped, and any
 * exception while building is only printed, so nothing is written.
 */
package com.dianping.codelog.Utils;

import com.dianping.networklog.Logan;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class LoganUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3866633238112447536L);
    }

    public static void writeLoganLog(JSONObject logObject) {
        Object[] params = {logObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "6d144b108c7ec08a9d34fa86c2730e56", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "6d144b108c7ec08a9d34fa86c2730e56");
        } else if (logObject != null) {
            JSONObject loganObject = new JSONObject();
            try {
                // get keeps the log value's own type, while getString converts the others. A
                // missing key throws JSONException, which the catch below swallows.
                loganObject.put("log", logObject.get("log"));
                loganObject.put("level", logObject.getString("level"));
                loganObject.put("timestamp", logObject.getString("time"));
                loganObject.put("category", logObject.getString("category"));
                Logan.w(loganObject.toString(), 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeLoganLog(String level, String category, String[] tags, String log) {
        Object[] params = {level, category, tags, log};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, true, "5147ab59943e75186130f43e5a840bc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, null, redirect, true, "5147ab59943e75186130f43e5a840bc4");
        } else if (log != null) {
            JSONObject loganObject = new JSONObject();
            try {
                loganObject.put("log", UploadUtils.filterLog(log));
                loganObject.put("level", level);
                // Here the timestamp is stored as a number, while the first overload stores it as
                // a string.
                loganObject.put("timestamp", System.currentTimeMillis());
                loganObject.put("category", category);
                Logan.w(loganObject.toString(), 3, tags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
