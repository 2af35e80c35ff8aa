package com.meituan.android.base.abtestsupport;

/**
 * Gives the value an AB test strategy currently has for a key.
 */
public interface ABTestSupportService {
    /** The value for key, or null when no strategy is known for it. */
    String getValue(String key);
}
