/*
 * Presenter contract adding a WeChat unbind request, taking an access token, to base lifecycle.
 */
package com.meituan.epassport.libcore.modules.unbindwx;

import android.support.annotation.NonNull;

import com.meituan.epassport.base.IBasePresenter;

public interface IEpassportUnBindWXPresenter extends IBasePresenter {
    void unBindWX(@NonNull String accessToken);
}
