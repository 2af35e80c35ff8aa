package com.sankuai.meituan.abtestv2.mode;

import java.util.Map;

/**
 * Strategy of one test key as handed to callers (a copy of the stored strategy).
 */
public class AbTestResult {
    public String testKey;
    public String strategyKey;
    public String strategyInfo;
    public String flowKey;
    /** flowKey + "_" + strategyKey. */
    public String flowStrategyKey;
    public String flowStrategy;
    public String layerId;
    public Map<String, Object> params;
    public Map<String, Object> values;
}
