/*
 * Reads the settings for a custom pull loading icon from the app configuration that
 * AppConfigModule holds. parseFromAppConfig checks the page-specific entry first and then the
 * global entry. parseFromJson turns either entry into a config only when it has an
 * "mtCustomPullLoadingIcon" object with a non-empty "src".
 */
package com.meituan.msc.modules.page.custom;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.PathUtils;
import com.meituan.msc.modules.update.AppConfigModule;

import org.json.JSONObject;

public final class PullLoadingIconConfig {

    public static final String TAG = "PullLoadingIconConfig";

    static {
        Paladin.record(143230553519953281L);
    }

    public String src;

    public int width;

    public int height;

    public JSONObject sizeJson;

    /**
     * Returns null when the module is null, when both configs are null, or when neither source
     * gives a usable icon. A page entry without a usable icon falls through to the global config.
     */
    public static PullLoadingIconConfig parseFromAppConfig(String path, AppConfigModule appConfigModule) {
        if (appConfigModule == null) {
            return null;
        }
        JSONObject commonConfig = appConfigModule.globalConfig;
        JSONObject pageConfig = appConfigModule.pagesConfig;

        if (commonConfig == null && pageConfig == null) {
            return null;
        }
        if (pageConfig != null) {
            // per-page config is looked up by the page path and takes precedence
            PullLoadingIconConfig pConfig = parseFromJson(pageConfig.optJSONObject(PathUtils.getPagePath(path)));
            if ( pConfig != null) {
                return pConfig;
            }
        }
        if (commonConfig != null) {
            return parseFromJson(commonConfig);
        }
        return null;
    }

    private static PullLoadingIconConfig parseFromJson(JSONObject configJson) {
        if (configJson == null) {
            return null;
        }
        // The icon settings are nested under this key, in the page entry and the global object
        // alike.
        JSONObject iconJson = configJson.optJSONObject("mtCustomPullLoadingIcon");
        if (iconJson == null) {
            return null;
        }
        PullLoadingIconConfig iconConfig = new PullLoadingIconConfig();
        iconConfig.src = iconJson.optString("src");
        // A missing or empty "src" rejects the whole entry. For a page entry, this lets the caller
        // fall back to the global config.
        if (TextUtils.isEmpty(iconConfig.src)) {
            return null;
        }
        iconConfig.sizeJson = iconJson.optJSONObject("size");
        // With no "size" object, width and height keep their default of 0. optInt also returns 0
        // when a key is missing.
        if (iconConfig.sizeJson != null) {
            iconConfig.width = iconConfig.sizeJson.optInt("width");
            iconConfig.height = iconConfig.sizeJson.optInt("height");
        }
        return iconConfig;
    }

    @Override
    public String toString() {
        return "PullLoadingIconConfig, src:" + src + ", width:" + width + ", height:" + height;
    }
}
