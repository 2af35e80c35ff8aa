package com.meituan.metrics.config;

import android.text.TextUtils;

import com.meituan.metrics.Metrics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Switches read from the "metricx" Horn config held by Metrics (Metrics.hornConfig). Every switch
 * is off while no config has arrived or its key is missing.
 */
public final class MetricsConfigManager {

    private static final MetricsConfigManager INSTANCE = new MetricsConfigManager();

    private String parsedSource;
    private JSONObject parsed = new JSONObject();

    private MetricsConfigManager() {
    }

    public static MetricsConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * The current config, parsed again only when Metrics holds a different string.
     */
    public synchronized JSONObject getHornConfig() {
        String source = Metrics.getInstance().hornConfig;
        if (!TextUtils.equals(source, parsedSource)) {
            parsedSource = source;
            try {
                parsed = TextUtils.isEmpty(source) ? new JSONObject() : new JSONObject(source);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
        }
        return parsed;
    }

    /**
     * Whether KNB web view activities outside the standard container are detected by class name.
     */
    public boolean isNonStandardKnbEnabled() {
        return getHornConfig().optBoolean("nonStandardKnbEnable", false);
    }

    /**
     * Whether page name, bundle and tech stack are read from the page itself.
     */
    public boolean isPageInfoEnabled() {
        return getHornConfig().optBoolean("pageInfoEnable", false);
    }

    /**
     * The per-page sample rates of the current config.
     */
    public MetricsRemoteConfigV2 getRemoteConfigV2() {
        return MetricsRemoteConfigV2.parse(getHornConfig());
    }

    public MetricsRemoteConfigV2 getRemoteConfig() {
        return getRemoteConfigV2();
    }

    /**
     * The battery section of the current config, never null.
     */
    public MetricsRemoteConfigV2.BatteryConfig getBatteryConfig() {
        return getRemoteConfigV2().getBatteryConfig();
    }

    /**
     * Whether scroll FPS reports carry the page info of the scrolled page.
     */
    public boolean isScrollPageInfoEnabled() {
        return getHornConfig().optBoolean("scrollPageInfoEnable", false);
    }

    /**
     * Whether scroll FPS reports carry the recorded touch info.
     */
    public boolean isTouchInfoEnabled() {
        return getHornConfig().optBoolean("touchInfoEnable", false);
    }

    /**
     * Whether window touches are passed on to the window touch listener.
     */
    public boolean isWindowTouchEnabled() {
        return getHornConfig().optBoolean("windowTouchEnable", false);
    }

    /**
     * How many scroll hit events are kept; 10 when the config gives none.
     */
    public int getScrollCountLimit() {
        return getHornConfig().optInt("scrollCountLimit", 10);
    }

    public boolean isTechStackReportEnabled() {
        return getHornConfig().optBoolean("techStackReportEnable", false);
    }

    public boolean isWebPageDetectEnabled() {
        return getHornConfig().optBoolean("webPageDetectEnable", false);
    }

    /**
     * Whether business modules may attach tags on the page: "bizModuleTagsPages" lists the page
     * names, "*" enables every page.
     */
    public boolean isBizModuleTagsEnabled(String pageName) {
        return listsPage("bizModuleTagsPages", pageName);
    }

    /**
     * Whether page metrics (FPS, response time) are collected for the page: "pages" lists the page
     * names, "*" enables every page.
     */
    public boolean isPageEnabled(String pageName) {
        return listsPage("pages", pageName);
    }

    private boolean listsPage(String key, String pageName) {
        JSONArray pages = getHornConfig().optJSONArray(key);
        if (pages == null || pageName == null) {
            return false;
        }
        for (int i = 0; i < pages.length(); i++) {
            String page = pages.optString(i);
            if ("*".equals(page) || pageName.equals(page)) {
                return true;
            }
        }
        return false;
    }
}
