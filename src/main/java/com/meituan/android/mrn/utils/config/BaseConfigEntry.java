package com.meituan.android.mrn.utils.config;

/**
 * Config entry that belongs to an owner; subclasses return themselves from asEntry().
 */
public abstract class BaseConfigEntry implements ConfigEntry {

    public final ConfigEntryOwner<?> owner;

    public BaseConfigEntry(ConfigEntryOwner<?> owner) {
        this.owner = owner;
    }

    public ConfigEntryOwner<?> getOwner() {
        return owner;
    }

    public abstract ConfigEntry asEntry();
}
