package com.dianping.shield.config;

import com.dianping.portal.feature.ConfigPropertyChangeListener;
import com.dianping.portal.feature.ConfigPropertyProviderInterface;
import com.dianping.portal.feature.PropertyHolderInterface;

/**
 * Shield's config properties by key. The host gives the real provider through setProvider; until then every
 * property reads as null (features that need a config stay off).
 */
public class DefaultConfigPropertyProviderSingleton implements ConfigPropertyProviderInterface {
    public static final DefaultConfigPropertyProviderSingleton INSTANCE = new DefaultConfigPropertyProviderSingleton();

    private volatile ConfigPropertyProviderInterface provider;

    private DefaultConfigPropertyProviderSingleton() {
    }

    public void setProvider(ConfigPropertyProviderInterface provider) {
        this.provider = provider;
    }

    @Override
    public String getConfigProperty(String key) {
        ConfigPropertyProviderInterface p = provider;
        return p != null ? p.getConfigProperty(key) : null;
    }

    @Override
    public void unRegisterConfigProperty(String key, ConfigPropertyChangeListener configPropertyChangeListener) {
        ConfigPropertyProviderInterface p = provider;
        if (p != null) {
            p.unRegisterConfigProperty(key, configPropertyChangeListener);
        }
    }

    @Override
    public void registerConfigProperty(String key, ConfigPropertyChangeListener configPropertyChangeListener) {
        ConfigPropertyProviderInterface p = provider;
        if (p != null) {
            p.registerConfigProperty(key, configPropertyChangeListener);
        }
    }

    @Override
    public boolean setPropertyHolderInterface(String key, PropertyHolderInterface holder) {
        ConfigPropertyProviderInterface p = provider;
        return p != null && p.setPropertyHolderInterface(key, holder);
    }

    @Override
    public PropertyHolderInterface getConfigPropertyHolder(String key) {
        ConfigPropertyProviderInterface p = provider;
        return p != null ? p.getConfigPropertyHolder(key) : null;
    }
}
