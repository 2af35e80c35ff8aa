/*
 * Single-method callback that receives a logout reason string when invoked.
 */
package com.sankuai.meituan.waimaib.account.user;

/**
 * 登出CallBack
 */

public interface IUserLogoutCallBack {
    void onLogoutFinished(String reason);
}
