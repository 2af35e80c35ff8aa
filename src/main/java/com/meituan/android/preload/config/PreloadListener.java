package com.meituan.android.preload.config;

/**
 * Told when the preload configuration changes.
 */
public interface PreloadListener {
    void onConfigChanged();
}
