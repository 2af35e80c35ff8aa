package com.meituan.android.preload.config;

/**
 * Server environment the WebView preload fetches its templates from.
 */
public enum Net {
    PROD,
    STAGE,
    TEST
}
