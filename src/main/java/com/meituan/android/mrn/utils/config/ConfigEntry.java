package com.meituan.android.mrn.utils.config;

/**
 * One entry of a config owned by a ConfigEntryOwner.
 */
public interface ConfigEntry {
}
