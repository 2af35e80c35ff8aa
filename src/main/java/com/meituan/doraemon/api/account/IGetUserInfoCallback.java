package com.meituan.doraemon.api.account;

import android.support.annotation.NonNull;

/**
 * Receives the logged-in user's info, or an error code and message.
 */
public interface IGetUserInfoCallback {
    void onSuccess(@NonNull MCUserInfo info);

    void onFail(int code, String errMsg);
}
