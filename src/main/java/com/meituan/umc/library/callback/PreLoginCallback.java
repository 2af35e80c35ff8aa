package com.meituan.umc.library.callback;

import com.meituan.umc.library.entity.UMCPhoneInfo;

/**
 * Result of an operator pre-login (masked phone number fetch). Managers report failures through
 * onFailure and UmcClient through onResult; both reach onFail.
 */
public interface PreLoginCallback {
    void onSuccess(UMCPhoneInfo phoneInfo);

    void onFail(int code, String errorMsg);

    default void onFailure(int code, String errorMsg) {
        onFail(code, errorMsg);
    }

    default void onResult(int code, String errorMsg) {
        onFail(code, errorMsg);
    }
}
