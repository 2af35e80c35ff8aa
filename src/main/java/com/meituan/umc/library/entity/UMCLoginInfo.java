/*
 * Holds what a login call yields; the auth managers set accessToken together with either uniqueId
 * or accessCode and extraCode.
 */
package com.meituan.umc.library.entity;

import com.meituan.android.paladin.Paladin;

public final class UMCLoginInfo {

    static {
        Paladin.record(-1879228889571010261L);
    }

    // 登录token
    public String accessToken;
    // code，联通使用
    public String accessCode;
    // extraCode，联通使用
    public String extraCode;
    // 唯一ID，移动为openId，电信为gwAuth
    public String uniqueId;

    @Override
    public String toString() {
        // Only accessToken and uniqueId are printed; accessCode and extraCode stay out of the
        // string.
        return "UMCLoginInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", uniqueId='" + uniqueId + '\'' +
                '}';
    }
}
