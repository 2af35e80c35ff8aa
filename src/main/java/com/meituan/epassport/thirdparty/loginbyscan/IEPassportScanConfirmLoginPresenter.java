package com.meituan.epassport.thirdparty.loginbyscan;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 扫码登录确认登录接口调用<br>
 */
public interface IEPassportScanConfirmLoginPresenter extends IBasePresenter {

    /**
     * 确认登录请求
     *
     * @param token 用户token
     * @param loginType 登录类型（1.确认登录 2.取消登录）
     * @param uniqueId 二维码中的uniqueId
     * @param uuid 二维码中的uuid
     */
    void requestConfirmLogin(@NonNull String token, int loginType, String uniqueId, String uuid);
}
