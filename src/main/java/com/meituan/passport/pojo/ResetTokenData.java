package com.meituan.passport.pojo;

/**
 * Server reply to the logout-info report: data carries the reset ticket (token).
 */
public class ResetTokenData {
    public Data data;

    public static class Data {
        public String ticket;
    }
}
