package com.meituan.android.mrn.utils.config;

/**
 * Config item that belongs to a container; subclasses return themselves from self().
 */
public abstract class BaseConfigItem extends ConfigItem {

    public final ConfigContainer<?> parent;

    public BaseConfigItem(ConfigContainer<?> parent) {
        this.parent = parent;
    }

    public ConfigContainer<?> getParent() {
        return parent;
    }

    public abstract ConfigItem self();
}
