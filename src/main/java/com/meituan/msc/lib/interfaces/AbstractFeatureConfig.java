package com.meituan.msc.lib.interfaces;

/**
 * A feature config of MSC, named by its feature name and read from JSON into configClass; every
 * remote value goes through updateFromJson.
 */
public abstract class AbstractFeatureConfig<T> extends RemoteConfig<T> {

    public AbstractFeatureConfig(String featureName, Class<? extends T> configClass) {
        super(featureName, configClass, false);
    }

    @Override
    public void onRemoteConfigChanged(String value) {
        updateFromJson(value);
    }

    /**
     * Takes over a new JSON value; empty or unparsable text gives the default config.
     */
    public void updateFromJson(String value) {
        this.config = parseConfig(value);
    }
}
