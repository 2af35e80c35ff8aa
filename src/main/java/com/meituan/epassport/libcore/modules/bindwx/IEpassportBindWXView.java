package com.meituan.epassport.libcore.modules.bindwx;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that binds WeChat: whether the WeChat icon is shown, getting the WeChat auth failed,
 * or the bind request succeeded or failed.
 */
public interface IEpassportBindWXView extends IView {

    void onWXIconVisible(boolean visible);

    void onWXGetTokenFailed();

    void onWXBindSuccess();

    void onWXBindFail(Throwable e);
}
