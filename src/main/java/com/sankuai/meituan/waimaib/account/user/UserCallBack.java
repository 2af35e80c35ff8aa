/*
 * Callback with no arguments, invoked through onFinished to signal completion.
 */
package com.sankuai.meituan.waimaib.account.user;

public interface UserCallBack {
    void onFinished();
}
