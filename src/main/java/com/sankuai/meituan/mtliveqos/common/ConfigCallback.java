package com.sankuai.meituan.mtliveqos.common;

/**
 * Receives one remote (Horn) config group: success tells whether a value came back, result is
 * the config text.
 */
public interface ConfigCallback {

    void onResult(boolean success, String result);
}
