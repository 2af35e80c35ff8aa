package com.sankuai.meituan.bundle.service.entity;

import java.util.Map;

/**
 * CDN config of the bundle service; sampleRates maps a statistics step key to its sample rate.
 */
public class CDNConfigEntity {
    public Map<String, Double> sampleRates;
}
