/*
 * Abstracts the device and platform queries the SDK needs: network type and connectivity, device
 * identifiers, app and SDK versions, carrier, VPN and IPv6 state, local IP, storage directory,
 * server-side OS and device type codes, and Base64 helpers paired with URL encoding. The local IP
 * can be read synchronously or delivered later through LocalIpCallback.
 */
package com.sankuai.xm.base.service;

public interface IPlatformHelper {

    /**
     * Same value as Android's Process.THREAD_PRIORITY_URGENT_AUDIO, where lower numbers mean
     * higher scheduling priority.
     */
    public static final int THREAD_PRIORITY_URGENT_AUDIO = -19;

    /**
     * Receives the address produced by getLocalIpAsync.
     */
    public interface LocalIpCallback {
        void callback(String ip);
    }

    /**
     * 获取手机网络类型
     */
    int getNetType();

    /**
     * 获取dx id
     */
    String getDXDeviceId();

    /**
     * 获取device id
     */
    String getRealDeviceId(boolean oldEncode);

    /**
     * 获取用户app版本号
     */
    String getAppVersionName();

    boolean hasNetwork();

    String getReleaseVersion();

    /**
     * 获取SDK build version
     */
    String getVersionName();

    /**
     * 获取SDK build version code
     */
    int getVersionCode();

    String getPackageName();

    long currentThreadTimeMillis();

    /**
     * 获取运营商ISP
     */
    int getIspReal();

    boolean isExistIpv6Address();

    /**
     * 同步获取本机local ip
     */
    String getLocalIP();

    /**
     * 异步获取本机local ip
     */
    void getLocalIpAsync(LocalIpCallback callback);

    /**
     * 获取本地网络类型
     */
    int detectNetwork();

    boolean isUseVpn();

    String getAPNName(boolean isFullInfo);

    /**
     * 获取后台存储文件夹
     */
    String getFilesSaveDir();

    /**
     * encodeBase64 并采用URLEncoder转义.
     */
    String encodeBase64(final byte[] data);

    /**
     * decodeBase64前先通过URLDecoder以UTF-8解码.
     */
    byte[] decodeBase64(String data);

    /**
     * 获取服务器定义的OS类型
     */
    short getServerOSType();

    /**
     * Returns a short code, like getServerOSType, rather than a readable name.
     */
    short getServerDeviceType();

    /**
     * 获取设备型号
     */
    String getDeviceModel();
}
