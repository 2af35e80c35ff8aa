package com.meituan.epassport.thirdparty.unbindapple;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

/**
 * 解绑Apple账号
 */
public interface IEpassportUnBindApplePresenter extends IBasePresenter {

    void unBindApple(@NonNull String token);

    /**
     * @param bgSource -1 表示不传
     */
    void unBindApple(@NonNull String token, int bgSource);
}
