package com.meituan.epassport.libcore.modules.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 扫码登录: 确认登录
 */
public interface IEPassportScanConfirmLoginPresenter extends IBasePresenter {

    void requestConfirmLogin(@NonNull String token, int autoLogin, @NonNull String uniqueId, @NonNull String uuid);
}
