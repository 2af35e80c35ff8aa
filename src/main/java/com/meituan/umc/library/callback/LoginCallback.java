package com.meituan.umc.library.callback;

import com.meituan.umc.library.entity.UMCLoginInfo;

/**
 * Result of an operator login (login token fetch). Managers report failures through onFailure and
 * UmcClient through onResult; both reach onFail.
 */
public interface LoginCallback {
    void onSuccess(UMCLoginInfo loginInfo);

    void onFail(int code, String errorMsg);

    default void onFailure(int code, String errorMsg) {
        onFail(code, errorMsg);
    }

    default void onResult(int code, String errorMsg) {
        onFail(code, errorMsg);
    }
}
