package com.meituan.doraemon.sdk.launcher.check;

/**
 * Tells whether an SDK the mini-app container depends on was initialized by the host app.
 */
public interface IMCCheckDependentSDKInit {
    boolean isInit();
}
