package com.sankuai.xm.extend;

public interface IPlatformHelper extends IBaseExtend {
    /**
     * Same value as Android's THREAD_PRIORITY_URGENT_AUDIO, for passing to setThreadPriority.
     */
    int THREAD_PRIORITY_URGENT_AUDIO = -19;

    /**
     * 获取本地ip
     *
     * @return 本地ip
     */
    String getLocalIP();

    /**
     * 异步获取本地IP
     *
     * @param callback
     */
    void getLocalIpAsync(LocalIpCallback callback);

    /**
     * 是否存在ipv6地址
     *
     * @return 是否有ipv6地址
     */
    boolean isExistIpv6Address();

    /**
     * 是否使用vpn
     *
     * @return 是否使用vpn
     */
    boolean isUseVpn();

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    String getDXDeviceId(boolean isLoginxmfirst);

    /**
     * 获取App版本名
     */
    String getAppVersionName();

    /**
     * 获取包名
     */
    String getPackageName();

    /**
     * 获取release版本号
     */
    String getReleaseVersion();

    /**
     * 服务端约定设备类型
     *
     * @return
     */

    short getServerDeviceType();

    /**
     * 服务端约定的操作系统编号
     */
    short getServerOSType();

    /**
     * 获得手机型号
     *
     * @return
     */
    String getDeviceModel();

    /**
     * 获取APN名称
     *
     * @return
     */
    String getAPNName(boolean isContainWifi);

    /**
     * 获取文件保存目录
     */
    String getFilesSaveDir();

    /**
     * 返回运营商
     */
    int getIspReal();

    /**
     * 获取版本名
     */
    String getVersionName();

    /**
     * 获取版本号
     */
    int getVersionCode();

    /**
     * 获取网络状态
     *
     * @return 网络状态
     */
    int detectNetwork();

    /**
     * A separate call from detectNetwork; both return int network codes.
     */
    int getNetType();

    /**
     * 是否联网
     *
     * @return
     */
    boolean hasNetwork();

    /**
     * 创建Thread对象
     *
     * @param runnable
     * @return
     */
    Thread newThread(String threadName, Runnable runnable);

    /**
     * Takes an explicit Thread, so it can also set the priority of threads made by newThread.
     */
    void setThreadPriority(Thread thread, int priority);

    long currentThreadTimeMillis();

    /**
     * encodeBase64
     */
    String encodeBase64(byte[] input);

    /**
     * Inverse of encodeBase64; the two should use the same Base64 variant so values round-trip.
     */
    byte[] decodeBase64(String input);

    /**
     * Result holder for getLocalIpAsync, so callers need not block on getLocalIP.
     */
    interface LocalIpCallback {
        void callback(String localIp);
    }
}
