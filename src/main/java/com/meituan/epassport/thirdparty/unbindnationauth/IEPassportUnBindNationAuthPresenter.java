package com.meituan.epassport.thirdparty.unbindnationauth;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 解绑国家身份认证
 */
public interface IEPassportUnBindNationAuthPresenter extends IBasePresenter {

    void unBindNationAuth(@NonNull String token);

    /**
     * @param bgSource -1 表示不传
     */
    void unBindNationAuth(@NonNull String token, int bgSource);
}
