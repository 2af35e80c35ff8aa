package com.meituan.epassport.thirdparty.bindthirdinfo;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 查询账号的三方绑定信息
 */
public interface IEPassportBindInfoPresenter extends IBasePresenter {

    void getBindInfo(@NonNull String accessToken);

    /**
     * @param bgSource -1 表示不传
     */
    void getBindInfo(@NonNull String accessToken, int bgSource);
}
