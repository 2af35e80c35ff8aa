package com.meituan.epassport.libcore.modules.bindwx;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 绑定微信
 */
public interface IEpassportBindWXPresenter extends IBasePresenter {

    void requestThirdPlatformToken(@NonNull String requestToken);

    void onResume();
}
