package com.meituan.doraemon.sdk.install;

import com.meituan.doraemon.sdk.install.bean.InstallInfo;

/**
 * Outcome of installing a mini app: its install info, or an error code and message.
 */
public interface IInstallCallback {
    void onInstallSuccess(InstallInfo info);

    void onInstallFail(int errCode, String errMsg);
}
