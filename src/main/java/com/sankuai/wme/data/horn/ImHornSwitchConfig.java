/*
 * Keeps one URL taken from a pushed JSON switch config. updateConfig logs the raw string, reads
 * im_product_flutter_url from it and saves that value in the wmb_im_horn_switch preferences.
 * getFlutterUrl reads the value back, defaulting to an empty string.
 */
package com.sankuai.wme.data.horn;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImHornSwitchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String imHornSwitchTag = "IMHornSwitchConfig";
    public static final String imHornSwitchSpName = "wmb_im_horn_switch";
    public static final String flutterUrlKey = "im_product_flutter_url";

    static {
        Paladin.record(5586025098356158818L);
    }

    public static void updateConfig(String json) {
        AppLogger.logInfo(imHornSwitchTag, "updateConfig:" + json);
        try {
            // Null or empty input stores nothing, so the earlier URL stays. Valid JSON without the
            // key stores "" through optString, clearing the URL. Example:
            // {"im_product_flutter_url":"x"} saves x.
            if (!TextUtils.isEmpty(json)) {
                setFlutterUrl(new JSONObject(json).optString(flutterUrlKey, ""));
            }
        } catch (JSONException e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    private static void setFlutterUrl(String url) {
        Object[] args = {url};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "10fa2fca43b05218e904d71dd22e0bb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, patchRedirect, true, "10fa2fca43b05218e904d71dd22e0bb8");
            return;
        }
        SpManager.getInstance().putString(imHornSwitchSpName, flutterUrlKey, url);
    }

    public static String getFlutterUrl() {
        Object[] args = new Object[0];
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, patchRedirect, true, "8008ee90a24972948cb793bd5c572252", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, patchRedirect, true, "8008ee90a24972948cb793bd5c572252");
        }
        return SpManager.getInstance().getStringValue(imHornSwitchSpName, flutterUrlKey, "");
    }
}
