package com.meituan.doraemon.sdk.container;

/**
 * A container activity that can run the system back behaviour when the page does not handle
 * back itself.
 */
public interface IDefaultBackHandler {
    void invokeDefaultOnBackPressed();
}
