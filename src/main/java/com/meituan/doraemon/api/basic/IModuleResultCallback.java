package com.meituan.doraemon.api.basic;

/**
 * Receives the outcome of a module method: success with its result map, or fail with an error
 * code and message.
 */
public interface IModuleResultCallback {
    void success(IModuleMethodArgumentMap result);

    void fail(int code, String message);
}
