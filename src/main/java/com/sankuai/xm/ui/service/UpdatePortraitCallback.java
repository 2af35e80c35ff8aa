/*
 * Reports the outcome of a portrait update: success, or failure with an error code.
 */
package com.sankuai.xm.ui.service;

public interface UpdatePortraitCallback {
    void onSuccess();

    void onFailed(int error);
}
