package com.meituan.android.mrn.utils.config;

/**
 * Holder of config items of type T; each item keeps the container it belongs to.
 */
public interface ConfigContainer<T> {
}
