package com.meituan.msc.modules.update;

import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.api.RouteMappingModule;
import com.meituan.msc.modules.manager.ModuleBase;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * The app config (app.json) of the app a runtime runs. pagesConfig holds the per-page settings,
 * keyed by page path.
 */
public class AppConfigModule extends ModuleBase {
    public JSONObject pagesConfig;
    /** The app-wide window settings (app.json "window"), used where a page sets nothing. */
    public JSONObject globalConfig;
    /** The app's tab bar (app.json "tabBar"): its "list" names the tab pages by pagePath. */
    public JSONObject tabBarConfig;
    /** Page routes the app remapped by source path (setRouteMapping), and those kept across launches. */
    public Map<String, RouteMappingModule.RouteTarget> routeMap;
    public Map<String, RouteMappingModule.RouteTarget> persistRouteMap;

    /** Whether path (with or without a leading "/" or a query) is a page of the app. */
    public boolean hasPath(String path) {
        if (TextUtils.isEmpty(path) || pagesConfig == null) {
            return false;
        }
        String page = PathUtils.getPurePath(path);
        String bare = page.startsWith("/") ? page.substring(1) : page;
        return pagesConfig.has(bare) || pagesConfig.has("/" + bare);
    }

    public boolean isValidPath(String path) {
        return hasPath(path);
    }

    /** The app's first page (the first entry of pagesConfig), or null when no page is known. */
    public String getRootPath() {
        if (pagesConfig == null) {
            return null;
        }
        Iterator<String> keys = pagesConfig.keys();
        return keys.hasNext() ? keys.next() : null;
    }

    /** Whether path (with or without a leading "/" or a query) is one of the tab bar's pages. */
    public boolean isTabPage(String path) {
        if (TextUtils.isEmpty(path) || tabBarConfig == null) {
            return false;
        }
        org.json.JSONArray list = tabBarConfig.optJSONArray("list");
        if (list == null) {
            return false;
        }
        String page = PathUtils.getPurePath(path);
        String bare = page.startsWith("/") ? page.substring(1) : page;
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            String pagePath = item == null ? null : item.optString("pagePath", null);
            if (pagePath != null && bare.equals(pagePath.startsWith("/") ? pagePath.substring(1) : pagePath)) {
                return true;
            }
        }
        return false;
    }
}
