/*
 * Chooses HTTP connect and read timeouts, in milliseconds, by network type. A selector fixes its
 * type at construction, either passed in or mapped from NetMonitor.getNetType(). The getters then
 * look that type up in the shared static httpTime table and fall back to timeDefault for any other
 * type. Because httpTime is public, mutable and static, a change to it affects every selector.
 */
package com.sankuai.xm.base.util.net;

import com.meituan.android.paladin.Paladin;

public class HttpTimeSelector {

    public static final int FIVE_SECONDS = 5 * 1000;
    public static final int TEN_SECONDS = 10 * 1000;
    public static final int TWENTY_SECONDS = 20 * 1000;
    public static final int THIRTY_SECONDS = 30 * 1000;

    public static final String TAG = HttpTimeSelector.class.getSimpleName();

    /**
     * These codes are only switch keys; any other int passed to the constructor also gets the
     * default timings.
     */
    public static final int TIME_2_G = 23;  // 2G网络
    public static final int TIME_3_4_G = 22;  // 3G、4G网络
    public static final int TIME_WIFI = 21;  // wifi网络
    public static final int TIME_UNKNOWN = 24;  // 未知网络

    /**
     * Filled in by the static block: wifi 5000, 3G/4G 10000, 2G 20000 and default 10000, with the
     * same value for connect and read.
     */
    public static HttpTime httpTime = new HttpTime();

    static {
        Paladin.record(-1698323550830753820L);
        httpTime.timeWifi = new Time(FIVE_SECONDS, FIVE_SECONDS);
        httpTime.time3_4_G = new Time(TEN_SECONDS, TEN_SECONDS);
        httpTime.time2_G = new Time(TWENTY_SECONDS, TWENTY_SECONDS);
        httpTime.timeDefault = new Time(TEN_SECONDS, TEN_SECONDS);
    }

    public int curType = TIME_UNKNOWN;

    public HttpTimeSelector(int type) {
        curType = type;
    }

    public HttpTimeSelector() {
        // Net type 1 maps to wifi, 2 to 2G, and 3 or 4 to 3G/4G; anything else counts as unknown.
        int networkType = NetMonitor.getNetType();
        switch (networkType) {
            case 1:
                curType = TIME_WIFI;
                break;
            case 2:
                curType = TIME_2_G;
                break;
            case 3:
            case 4:
                curType = TIME_3_4_G;
                break;
            default:
                curType = TIME_UNKNOWN;
                break;
        }
    }

    public int getConnectTime() {
        // Starts from the default, so TIME_UNKNOWN or an unrecognized type yields 10000; for
        // example, curType 23 gives 20000 and 21 gives 5000.
        int connTime = httpTime.timeDefault.connTime;
        switch (curType) {
            case TIME_2_G:
                connTime = httpTime.time2_G.connTime;
                break;
            case TIME_3_4_G:
                connTime = httpTime.time3_4_G.connTime;
                break;
            case TIME_WIFI:
                connTime = httpTime.timeWifi.connTime;
                break;
        }

        return connTime;
    }

    public int getReadTime() {
        // Same lookup as getConnectTime, but reads the readTime of the matching entry.
        int readTime = httpTime.timeDefault.readTime;
        switch (curType) {
            case TIME_2_G:
                readTime = httpTime.time2_G.readTime;
                break;
            case TIME_3_4_G:
                readTime = httpTime.time3_4_G.readTime;
                break;
            case TIME_WIFI:
                readTime = httpTime.timeWifi.readTime;
                break;
        }

        return readTime;
    }

    static class HttpTime {
        public Time timeDefault;
        public Time timeWifi;
        public Time time2_G;
        public Time time3_4_G;
    }

    /**
     * An immutable pair, so timings are changed by replacing the Time object held in httpTime.
     */
    static class Time {
        public final int connTime;
        public final int readTime;

        public Time(int connTime, int readTime) {
            this.connTime = connTime;
            this.readTime = readTime;
        }
    }
}
