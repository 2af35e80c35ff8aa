package com.meituan.epassport.base.thirdparty.loginbywx;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;

/**
 * Callbacks of the WeChat login: the auth code from WeChat, then the login made with it.
 */
public interface IEPassportWXLoginView extends IView {

    void onWXCodeSuccess(String code);

    void onWXCodeFail();

    void onWXLoginSuccess(TokenBaseModel model);

    void onWXLoginFail(Throwable e);

    /**
     * Server code 1201: the WeChat account is bound to no epassport account yet.
     */
    void onWXLoginNeedBind(String code, boolean needBind);
}
