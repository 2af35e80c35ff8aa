/*
 * Receives one JS result as five strings: task, name, data, message, code.
 */
package com.sankuai.waimai.alita.core.jsexecutor;

public interface JsResultCallback {
    void onCallback(String task, String name, String resultData, String resultMessage, String resultCode);
}
