/*
 * Declares the hand-off of an encoded password together with a callback for its verification
 * result.
 */
package com.meituan.android.paybase.password.verifypassword;

/**
 * 密码插入回调接口
 */
public interface PasswordInsertListener {
    String ON_PASSWORD_INSERT_NAME = "onPasswordInsert";

    void onPasswordInsert(String encodePassword, PasswordVerifyCallback passwordVerifyCallback);
}
