package com.meituan.android.common.locate.loader.strategy;

import com.meituan.android.common.locate.LoadConfig;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.common.locate.loader.BaseLocationStrategy;

/**
 * Continuous locating. e is the minimum distance in metres between delivered gps points
 * ("gpsMinDistance" of the config); the one-shot strategies set it to 0.
 */
public class Normal extends BaseLocationStrategy {

    public float e = 0f;

    public Normal() {
        this(LocationLoaderFactory.LoadStrategy.normal);
    }

    public Normal(LocationLoaderFactory.LoadStrategy loadStrategy) {
        super(loadStrategy);
    }

    @Override
    public void setConfig(LoadConfig config) {
        super.setConfig(config);
        String value = config != null ? config.get("gpsMinDistance") : null;
        if (value != null) {
            try {
                e = Float.parseFloat(value.trim());
            } catch (NumberFormatException ex) {
                // keeps the previous distance
            }
        }
    }

    @Override
    public String getName() {
        return "Normal";
    }
}
