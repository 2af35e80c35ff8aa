/*
 * Holds what a pre-login call yields; each manager sets securityPhone, and only the telecom one
 * also sets gwAuth, accessCode and expiredTime, which otherwise keeps the int default 0.
 */
package com.meituan.umc.library.entity;

import com.meituan.android.paladin.Paladin;

public final class UMCPhoneInfo {

    static {
        Paladin.record(-2714291027503907080L);
    }

    // gwAuth，电信使用
    public String gwAuth;
    // 脱敏后的手机号
    public String securityPhone;
    // 失效时间，缺省为-1，电信使用
    public int expiredTime;
    // accessCode，电信使用
    public String accessCode;

    @Override
    public String toString() {
        return "UMCPhoneInfo{" +
                "securityphone='" + securityPhone + '\'' +
                '}';
    }
}
