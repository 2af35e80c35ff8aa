package com.meituan.epassport.thirdparty.unbindwx;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 解绑微信
 */
public interface IEPassportUnBindWXPresenter extends IBasePresenter {

    void unBindWX(@NonNull String token);

    /**
     * @param bgSource -1 表示不传
     */
    void unBindWX(@NonNull String token, int bgSource);
}
