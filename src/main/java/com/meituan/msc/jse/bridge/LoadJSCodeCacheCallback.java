package com.meituan.msc.jse.bridge;

/**
 * Told how the JS code cache of one script was loaded.
 */
public interface LoadJSCodeCacheCallback {

    /**
     * Load results, in the order of the engine's status codes; codes out of range map to
     * unsupported.
     */
    enum LoadStatus {
        success, notExist, invalid, unsupported
    }

    void onLoad(String source, String cachePath, LoadStatus loadStatus);
}
