package com.meituan.metrics.config;

import org.json.JSONObject;

/**
 * Per-page sample rates read from the "metricx" Horn config: each section holds a default rate "sr"
 * and per-page rates under "pages".
 */
public final class MetricsRemoteConfigV2 {

    /**
     * This process's sampling draw in [0, 1): a battery feature runs when its rate is above it.
     */
    public static final double RATE = Math.random();

    public SampleConfig responseConfig;
    public SampleConfig scrollHitchConfig;
    public BatteryConfig batteryConfig;
    public int batteryLimit;

    public static MetricsRemoteConfigV2 parse(JSONObject json) {
        MetricsRemoteConfigV2 config = new MetricsRemoteConfigV2();
        config.responseConfig = SampleConfig.parse(json.optJSONObject("responseConfig"));
        config.scrollHitchConfig = SampleConfig.parse(json.optJSONObject("scrollHitchConfig"));
        config.batteryConfig = BatteryConfig.parse(json.optJSONObject("batteryConfig"));
        config.batteryLimit = json.optInt("batteryLimit", 0);
        return config;
    }

    /**
     * The "batteryConfig" section; all features off when it is missing.
     */
    public BatteryConfig getBatteryConfig() {
        return batteryConfig;
    }

    /**
     * Battery levels a power-down report needs ("batteryLimit"), 0 when unset.
     */
    public int getBatteryLimit() {
        return batteryLimit;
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

    /**
     * Switch and sample rate of one battery feature: {"enable": bool, "rate": 0..1}.
     */
    public static class BatteryBean {
        public boolean enable;
        public double rate;

        static void fill(BatteryBean bean, JSONObject json) {
            if (json != null) {
                bean.enable = json.optBoolean("enable", false);
                bean.rate = json.optDouble("rate", 0);
            }
        }
    }

    public static final class PowerLevelBean extends BatteryBean {
        public boolean getGpuEnable;
        public int minThreshold;
        public int maxThreshold;
        public int topURICount;
    }

    public static final class ThermalBean extends BatteryBean {
        public boolean belowAndroid10Enable;
        public boolean jsInfoEnable;
    }

    /**
     * The battery monitor's features, each a BatteryBean keyed by its field name.
     */
    public static final class BatteryConfig {
        public BatteryBean batteryEnable = new BatteryBean();
        public BatteryBean bgLongActivity = new BatteryBean();
        public BatteryBean cpuException = new BatteryBean();
        public BatteryBean fgElectricException = new BatteryBean();
        public BatteryBean hardWareException = new BatteryBean();
        public BatteryBean powerDownException = new BatteryBean();
        public PowerLevelBean powerLevelStatistics = new PowerLevelBean();
        public ThermalBean thermalException = new ThermalBean();
        /**
         * Background time (minutes) after which a long background activity is reported.
         */
        public double bgTimeout;

        public double getBgTimeout() {
            return bgTimeout;
        }

        static BatteryConfig parse(JSONObject json) {
            BatteryConfig config = new BatteryConfig();
            if (json == null) {
                return config;
            }
            BatteryBean.fill(config.batteryEnable, json.optJSONObject("batteryEnable"));
            BatteryBean.fill(config.bgLongActivity, json.optJSONObject("bgLongActivity"));
            BatteryBean.fill(config.cpuException, json.optJSONObject("cpuException"));
            BatteryBean.fill(config.fgElectricException, json.optJSONObject("fgElectricException"));
            BatteryBean.fill(config.hardWareException, json.optJSONObject("hardWareException"));
            BatteryBean.fill(config.powerDownException, json.optJSONObject("powerDownException"));
            JSONObject power = json.optJSONObject("powerLevelStatistics");
            BatteryBean.fill(config.powerLevelStatistics, power);
            if (power != null) {
                config.powerLevelStatistics.getGpuEnable = power.optBoolean("getGpuEnable", false);
                config.powerLevelStatistics.minThreshold = power.optInt("minThreshold", 0);
                config.powerLevelStatistics.maxThreshold = power.optInt("maxThreshold", 0);
                config.powerLevelStatistics.topURICount = power.optInt("topURICount", 0);
            }
            JSONObject thermal = json.optJSONObject("thermalException");
            BatteryBean.fill(config.thermalException, thermal);
            if (thermal != null) {
                config.thermalException.belowAndroid10Enable = thermal.optBoolean("belowAndroid10Enable", false);
                config.thermalException.jsInfoEnable = thermal.optBoolean("jsInfoEnable", false);
            }
            config.bgTimeout = json.optDouble("bgTimeout", 0);
            return config;
        }
    }
}
