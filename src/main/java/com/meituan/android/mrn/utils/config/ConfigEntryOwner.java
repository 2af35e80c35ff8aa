package com.meituan.android.mrn.utils.config;

/**
 * Owner of config entries of type T; each entry keeps its owner.
 */
public interface ConfigEntryOwner<T> {
}
