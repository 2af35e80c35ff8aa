/*
 * Holds one config that is parsed again from each new remote value, replacing the previous one;
 * the constructors pass straight through to MSCConfigBase.
 */
package com.meituan.msc.config;

import com.meituan.android.paladin.Paladin;

public class DefaultPageConfig<Config> extends MSCConfigBase<Config> {
    static {
        Paladin.record(-4975483540841110103L);
    }

    public DefaultPageConfig(String key, Class<? extends Config> clazz) {
        super(key, clazz);
    }

    private DefaultPageConfig(String key, Class<? extends Config> clazz, boolean isLocalSupported) {
        super(key, clazz, isLocalSupported);
    }

    @Override
    public final void onRemoteConfigChanged(String value) {
        // Each change overwrites config outright, so readers after this call see only the newest
        // parse.
        config = parseConfig(value);
    }

}
