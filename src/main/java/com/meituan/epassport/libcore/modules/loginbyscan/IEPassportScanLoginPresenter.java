package com.meituan.epassport.libcore.modules.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 扫码登录: 校验二维码有效性
 */
public interface IEPassportScanLoginPresenter extends IBasePresenter {

    void requestCodeEffective(@NonNull String token, String uniqueId, String uuid);
}
