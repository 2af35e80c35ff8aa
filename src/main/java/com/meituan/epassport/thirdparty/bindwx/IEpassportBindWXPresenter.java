package com.meituan.epassport.thirdparty.bindwx;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 绑定微信
 */
public interface IEpassportBindWXPresenter extends IBasePresenter {

    void requestThirdPlatformToken(@NonNull String accessToken);

    void requestThirdPlatformToken(@NonNull String accessToken, int source);

    void onResume();
}
