package com.meituan.msc.lib.interfaces;

import java.util.HashMap;
import java.util.Map;

/**
 * A Horn-delivered MSC config: each value Horn hands over replaces config, parsed from its JSON.
 * getHornQuery gives the extra query fields sent with the Horn request.
 */
public abstract class Callback2<T> extends RemoteConfig<T> {

    public Callback2(String configKey, Class<? extends T> configClass) {
        super(configKey, configClass, false);
    }

    @Override
    public void onRemoteConfigChanged(String value) {
        updateConfig(value);
    }

    /**
     * Takes over a new value; empty or unparsable text gives the default config.
     */
    public void updateConfig(String value) {
        this.config = parseConfig(value);
    }

    public Map<String, Object> getHornQuery() {
        return new HashMap<>();
    }
}
