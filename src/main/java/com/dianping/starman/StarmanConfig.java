/*
 * Holds process-wide download settings in static fields: debug output, the redirect switch, thread
 * counts, network timeouts and the redirect limit. Setters store raw values without checks. The
 * numeric getters raise the stored value to a fixed floor, so an unset field (zero) or a value
 * that is too small reads back as that floor.
 */
package com.dianping.starman;

public class StarmanConfig {

    /**
     * Off by default, so DownloadMonitor's printf methods stay silent until setDebug(true).
     */
    private static boolean debug = false;

    /**
     * Redirects are enabled unless a caller turns them off.
     */
    private static boolean global_redirect_switch = true;

    //线程数配置
    private static int pictureThreadNumber;
    /**
     * Starts at 0, so until set, getBigFileThreadNumber returns its floor of 2.
     */
    private static int bigfileThreadNumber;

    private static final int DEFAULT_MIX_PICTURE_THREAD_NUMBER = 4;
    private static final int DEFAULT_MIX_BIGFILE_THREAD_NUMBER = 2;


    //timeout 默认设置
    private static int networkConnectTime;
    private static int networkReadTime;

    private static final int DEFAULT_MIX_CONNECT_TIME = 60 * 1000;
    private static final int DEFAULT_MIX_READ_TIME = 60 * 1000;


    //重定向次数配置
    private static int redirectMax;

    private static final int DEFAULT_REDIRECT_TIME = 3; //默认重定向次数

    public static void setDebug(boolean debug) {
        StarmanConfig.debug = debug;
    }

    public static boolean getDebug() {
        return debug;
    }

    public static void setPictureThreadNumber(int pictureThreadNumber) {
        StarmanConfig.pictureThreadNumber = pictureThreadNumber;
    }

    public static int getPictureThreadNumber() {
        // For example, setting 2 reads back 4 and setting 8 reads back 8, so the count can be
        // raised but never lowered below 4.
        return pictureThreadNumber >= DEFAULT_MIX_PICTURE_THREAD_NUMBER ? pictureThreadNumber : DEFAULT_MIX_PICTURE_THREAD_NUMBER;
    }

    public static void setBigfileThreadNumber(int bigfileThreadNumber) {
        StarmanConfig.bigfileThreadNumber = bigfileThreadNumber;
    }

    public static int getBigFileThreadNumber() {
        return bigfileThreadNumber >= DEFAULT_MIX_BIGFILE_THREAD_NUMBER ? bigfileThreadNumber : DEFAULT_MIX_BIGFILE_THREAD_NUMBER;
    }

    public void setNetworkConnectTimeout(int milliseconds) {
        StarmanConfig.networkConnectTime = milliseconds;
    }

    public static int getNetworkConnectTimeout() {
        // The floor is 60,000 ms, so setting 15,000 still yields 60,000; timeouts can only be
        // lengthened.
        return networkConnectTime >= DEFAULT_MIX_CONNECT_TIME ? networkConnectTime : DEFAULT_MIX_CONNECT_TIME;
    }

    public static void setNetworkReadTimeout(int milliseconds) {
        StarmanConfig.networkReadTime = milliseconds;
    }

    public static int getNetworkReadTimeout() {
        return networkReadTime >= DEFAULT_MIX_READ_TIME ? networkReadTime : DEFAULT_MIX_READ_TIME;
    }

    /**
     * 设置重定向次数，小于3时按3处理
     *
     * @param times 重定向次数
     * @deprecated 默认设置重定向次数 ：3
     */
    @Deprecated
    public static void setRedirectMAXTimes(int times) {
        // The stored value only takes effect through getRedirectMaxTimes, which turns 1 into 3 but
        // leaves 5 as 5.
        StarmanConfig.redirectMax = times;
    }

    public static int getRedirectMaxTimes() {
        return redirectMax >= DEFAULT_REDIRECT_TIME ? redirectMax : DEFAULT_REDIRECT_TIME;
    }

    /**
     * 设置重定向开关，重定向功能默认开启，也可以设置关闭
     *
     * @param switcher true表示开启重定向，false表示关闭重定向
     */
    public void setRedirectSwitch(boolean switcher) {
        global_redirect_switch = switcher;
    }

    /**
     * 获取重定向开关的开启状态(默认开启)
     *
     * @return 重定向开关状态
     */
    public static boolean getRedirectSwitch() {
        return global_redirect_switch;
    }
}
