/*
 * Result callbacks a WeChat-login view implements, with one callback per outcome of fetching user
 * info, fetching a token and logging in. Login success has two overloads, and the User form is
 * deprecated. onWXLoginNeedBind carries the token type and value, plus a resend flag, for binding
 * a phone number.
 */
package com.meituan.epassport.libcore.modules.loginbywx;

import com.meituan.epassport.base.network.model.TokenBaseModel;
import com.meituan.epassport.base.ui.IView;
import com.meituan.epassport.base.thirdparty.wxapi.WXUserInfo;
import com.meituan.epassport.modules.login.model.User;

public interface IEPassportWXLoginView extends IView {

    /**
     * 获取用户基本信息失败
     */
    void onWXUserInfoFail();

    /**
     * 获取用户基本信息成功
     */
    void onWXUserInfoSuccess(WXUserInfo wxUserInfo);

    /**
     * 获取TokenBaseModel失败
     */
    void onWXGetTokenFailed();

    /**
     * 微信登录失败
     */
    void onWXLoginFail(Throwable t);

    /**
     * 授权成功，返回User对象
     */
    @Deprecated
    void onWXLoginSuccess(User user);

    /**
     * 授权成功，返回tokenModel
     */
    void onWXLoginSuccess(TokenBaseModel tokenModel);

    /**
     * 需要绑定手机号
     *
     * @param resend     验证码获取策略
     */
    void onWXLoginNeedBind(String tokenType, String tokenValue, boolean resend);
}
