/*
 * Presenter contract for fetching third-party binding info using a non-null access token.
 */
package com.meituan.epassport.libcore.modules.bindthirdinfo;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

public interface IEPassportBindInfoPresenter extends IBasePresenter {
    /**
     * 获取第三方绑定信息
     */
    public void getBindInfo(@NonNull String accessToken);

}
