/*
 * Callback contract for preload events, with or without a preload key.
 */
package com.meituan.msc.modules.preload;

public interface PreloadListener {

    void onPreload();

    void onPreloadWithKey(String preloadKey);
}
