package com.meituan.epassport.thirdparty.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 扫码登录业务逻辑<br>
 */
public interface IEPassportScanLoginPresenter extends IBasePresenter {

    /**
     * 扫码二维码有效性判断
     *
     * @param token user认证token
     * @param uniqueId 二维码中的uniqueId
     * @param uuid 二维码中的uuid
     */
    void requestCodeEffective(@NonNull String token,String uniqueId,String uuid);
}
