package com.meituan.mmp.lib.config;

import android.text.TextUtils;

/**
 * The configuration of one mini program (its app.json). The MMP page engine that loads it is not
 * rebuilt here; only the helpers its callers use are kept.
 */
public class AppConfig {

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
