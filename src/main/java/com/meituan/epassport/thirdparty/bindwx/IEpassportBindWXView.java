package com.meituan.epassport.thirdparty.bindwx;

import com.meituan.epassport.base.ui.IView;

/**
 * The page that binds WeChat: whether the WeChat icon is shown, getting the WeChat code failed,
 * or the bind request succeeded or failed.
 */
public interface IEpassportBindWXView extends IView {

    void onWXIconVisible(boolean visible);

    void onWXGetCodeFailed();

    void onWXBindSuccess();

    void onWXBindFail(Throwable e);
}
