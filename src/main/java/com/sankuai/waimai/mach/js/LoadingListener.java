package com.sankuai.waimai.mach.js;

/**
 * Shows and hides the host's loading indicator while a Mach card waits.
 */
public interface LoadingListener {

    void showLoading();

    void hideLoading();
}
