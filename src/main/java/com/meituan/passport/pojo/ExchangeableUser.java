package com.meituan.passport.pojo;

/**
 * An account that the user was logged in with before an exchange (switch) of accounts, with the
 * ticket that logs it in again.
 */
public class ExchangeableUser {
    public String phoneNum;
    public long userId;
    public String userName;
    public String avatarUrl;
    public String ticket;
}
