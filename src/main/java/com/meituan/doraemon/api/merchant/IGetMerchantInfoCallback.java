package com.meituan.doraemon.api.merchant;

import android.support.annotation.NonNull;

/**
 * Receives the current merchant's info, or an error code and message.
 */
public interface IGetMerchantInfoCallback {
    void onSuccess(@NonNull MCMerchantInfo data);

    void onFail(int errorCode, String errorMessage);
}
