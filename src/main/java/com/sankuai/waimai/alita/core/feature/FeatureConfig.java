package com.sankuai.waimai.alita.core.feature;

/**
 * Configuration of one feature request: the feature keys to produce (handed on as the
 * produce-feature event's keys).
 */
public class FeatureConfig {
    public String keys;
}
