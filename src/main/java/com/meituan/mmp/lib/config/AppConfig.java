package com.meituan.mmp.lib.config;

import android.text.TextUtils;

import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

/**
 * The configuration of one mini program (its app.json). The MMP page engine that loads it is not
 * rebuilt here; only the helpers its callers use are kept.
 */
public class AppConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** The app's app.json settings (e.g. "hidePageLoading"); empty until loaded. */
    public JSONObject configJson = new JSONObject();

    /** Meta info of the loaded version (publish id, SDK version); null until loaded. */
    public MMPAppProp metaInfo;

    /** Properties of the app version this config belongs to; null until loaded. */
    public MMPAppProp appProp;

    /**
     * The page path without its query, e.g. "pages/index/index?id=1" gives
     * "pages/index/index"; null stays null.
     */
    public static String getPagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        int query = path.indexOf('?');
        return query >= 0 ? path.substring(0, query) : path;
    }
}
