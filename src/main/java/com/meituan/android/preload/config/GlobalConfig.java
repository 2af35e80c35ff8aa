package com.meituan.android.preload.config;

/**
 * Told how the preload of a web view goes: its main document loaded, the whole preload done.
 * The old framework also tells when a preload load starts and finishes; a listener that does not
 * follow those leaves them as they are.
 */
public interface GlobalConfig {
    void onMainDocumentLoad();

    void onLoadSuccess();

    default void onPreloadStart() {
    }

    default void onPreloadFinish() {
    }
}
