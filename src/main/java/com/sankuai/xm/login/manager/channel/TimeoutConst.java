/*
 * Holds integer codes naming each channel timeout kind (connect, exchange, login, logoff, ping,
 * speed test, three quick pings) and matching wait lengths.
 */
package com.sankuai.xm.login.manager.channel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TimeoutConst {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 建链
     */
    public static final int TIMEOUT_CONNECT = 1;
    /**
     * 协商
     */
    public static final int TIMEOUT_EXCHANGE = 2;
    /**
     * 登入
     */

    public static final int TIMEOUT_LOGIN = 3;
    /**
     * 登出
     */
    public static final int TIMEOUT_LOGOFF = 4;
    /**
     * ping
     */
    public static final int TIMEOUT_PING = 5;
    /**
     * 速度检测
     */
    public static final int TIMEOUT_SPEED_TEST = 10;
    /**
     * QUICK环境快速PING
     */
    public static final int TIMEOUT_QUICK_FIRST_PING = 7;
    /**
     * The three quick-ping codes run consecutively from 7 to 9.
     */
    public static final int TIMEOUT_QUICK_SECOND_PING = 8;
    public static final int TIMEOUT_QUICK_THIRD_PING = 9;
    /**
     * Intervals are seconds times 1000, so connect waits 10000.
     */
    public static final int TIMEOUT_CONNECT_INTERVAL = 10 * 1000;
    public static final int TIMEOUT_EXCHANGE_INTERVAL = 10 * 1000;
    public static final int TIMEOUT_LOGIN_INTERVAL = 10 * 1000;
    public static final int TIMEOUT_LOGOFF_INTERVAL = 3 * 1000;
    public static final int TIMEOUT_PING_INTERVAL = 5 * 1000;
    /**
     * Quick-ping waits shrink step by step: 5000, 4000, then 3000.
     */
    public static final int TIMEOUT_QUICK_FIRST_PING_INTERVAL = 5 * 1000;
    public static final int TIMEOUT_QUICK_SECOND_PING_INTERVAL = 4 * 1000;
    public static final int TIMEOUT_QUICK_THIRD_PING_INTERVAL = 3 * 1000;

    static {
        // Runs once at class load, passing a fixed identifier to Paladin.record.
        Paladin.record(7142422002599088334L);
    }
}
