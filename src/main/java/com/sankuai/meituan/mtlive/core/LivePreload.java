package com.sankuai.meituan.mtlive.core;

/**
 * Preloading of live streams; Config describes one preload request.
 */
public final class LivePreload {

    public static class Config {
    }

    private LivePreload() {
    }
}
