package com.meituan.passport.listener;

import android.support.annotation.NonNull;

/**
 * 登录结果回调
 */
public interface PassportCallback {
    /**
     * 登录结果的回调
     */
    void onResult(String sourceName, Boolean success);
    /**
     * 带信息的登录结果回调
     * @param info 结果信息
     */
    void onResultWithMessage(String sourceName, @NonNull String info, Boolean success);

    /**
     * 取消时的回调
     */
    void onCancel();
}
