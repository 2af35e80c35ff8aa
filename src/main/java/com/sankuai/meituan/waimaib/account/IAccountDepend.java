/*
 * Declares hooks for an account-module dependency: account setup, account change and release,
 * token refresh, logout, and refresh.
 */
package com.sankuai.meituan.waimaib.account;

import android.content.Context;

import com.sankuai.wme.adapter.Adapter;

/**
 * 账户模块需要依赖的服务
 */

public interface IAccountDepend extends Adapter {

    // 初始化账户
    void initAccount(Context context);

    void onAccountChanged();

    void onAccountRelease();

    void onTokenRefreshed(String newToken);

    void onLogout();

    // 门店信息刷新后，刷新依赖账户的订单数据
    void refresh();

}
