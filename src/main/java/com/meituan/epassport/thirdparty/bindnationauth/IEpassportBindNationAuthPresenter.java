package com.meituan.epassport.thirdparty.bindnationauth;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 绑定国家身份认证
 */
public interface IEpassportBindNationAuthPresenter extends IBasePresenter {

    void requestThirdPlatformCode(@NonNull String accessToken);

    /**
     * @param bgSource -1 表示不传
     */
    void requestThirdPlatformCode(@NonNull String accessToken, int bgSource);
}
