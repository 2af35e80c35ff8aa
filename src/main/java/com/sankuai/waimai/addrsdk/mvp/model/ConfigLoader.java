/*
 * Starts a config load but returns nothing, so implementers report results elsewhere.
 */
package com.sankuai.waimai.addrsdk.mvp.model;

public interface ConfigLoader {
    void loadConfig();
}
