package com.sankuai.waimai.platform.mach.videoextend;

/**
 * Source of a video scene's string settings, read by key.
 */
public interface CompatMRNScene {

    /**
     * The value stored under the key, or null/empty when absent.
     */
    String getValue(String key);
}
