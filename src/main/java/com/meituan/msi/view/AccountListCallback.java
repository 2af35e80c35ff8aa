package com.meituan.msi.view;

/**
 * Native lifecycle interceptor of one page, registered through
 * PageLifecycleManager.addNativeLifecycleInterceptor. The intercept methods return true when they
 * consume the API call, back press or close.
 */
public interface AccountListCallback {

    boolean interceptApi(String apiName);

    boolean interceptBackPressed();

    void onPageReady(int pageId);

    void onPageUnload();

    boolean interceptClose();
}
