package com.meituan.epassport.base.theme;

/**
 * Which login pages the login screen offers (TitlePagerAdapter): the SMS-code page, the password
 * page, both with the code page first, or both with the password page first.
 */
public enum LoginType {
    MOBILE,
    ACCOUNT,
    BOTH,
    ACCOUNT_MOBILE
}
