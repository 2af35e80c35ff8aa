package com.meituan.metrics.config;

import org.json.JSONObject;

/**
 * Per-page sample rates read from the "metricx" Horn config: each section holds a default rate "sr"
 * and per-page rates under "pages".
 */
public final class MetricsRemoteConfigV2 {

    public SampleConfig responseConfig;
    public SampleConfig scrollHitchConfig;

    public static MetricsRemoteConfigV2 parse(JSONObject json) {
        MetricsRemoteConfigV2 config = new MetricsRemoteConfigV2();
        config.responseConfig = SampleConfig.parse(json.optJSONObject("responseConfig"));
        config.scrollHitchConfig = SampleConfig.parse(json.optJSONObject("scrollHitchConfig"));
        return config;
    }

    public float getResponsePageSR(String pageName) {
        return responseConfig == null ? 0f : responseConfig.getPageSR(pageName);
    }

    public float getScrollHitchPageSR(String pageName) {
        return scrollHitchConfig == null ? 0f : scrollHitchConfig.getPageSR(pageName);
    }

    public static final class SampleConfig {
        public float sr;
        public JSONObject pages;

        static SampleConfig parse(JSONObject json) {
            if (json == null) {
                return null;
            }
            SampleConfig config = new SampleConfig();
            config.sr = (float) json.optDouble("sr", 0);
            config.pages = json.optJSONObject("pages");
            return config;
        }

        // The page's own rate when listed, otherwise the section default.
        public float getPageSR(String pageName) {
            if (pages != null && pageName != null && pages.has(pageName)) {
                return (float) pages.optDouble(pageName, sr);
            }
            return sr;
        }
    }
}
