/*
 * Adapter contract for components that want a login's outcome: the User on success, the failed
 * response on error.
 */
package com.sankuai.meituan.waimaib.account;

import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import com.sankuai.wme.adapter.Adapter;

/**
 * 登录结果监听器
 */
public interface AccountListener extends Adapter {
    void onLoginSuccess(User user);

    void onLoginError(ResponseWrapper responseWrapper);}
