package com.sankuai.waimai.mach.jsv8;

/**
 * Hands the result of a native call back to the JS callback it names.
 */
public interface KnbResultCallback {

    void onResult(String callback, String result);
}
