/*
 * Carries the device and network environment sent with login requests: device id and name, wifi
 * name and MAC, network type, version and device type, plus optional platform type and requesting
 * app. An instance is built through one of two constructors and then placed in the request objects
 * that take a context field.
 */
package com.meituan.ssologin.entity;

import com.meituan.android.paladin.Paladin;

/**
 * 登录请求携带的设备环境信息
 */
public class RiskRuleLoginContext {
    static {
        Paladin.record(2247780482158010344L);
    }

    /**
     * Shorter form; platformType and requestApp stay null.
     */
    public RiskRuleLoginContext(String deviceId,
                                String deviceName,
                                String wifiname,
                                String wifimac,
                                int networkType,
                                String version,
                                String deviceType) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.wifiname = wifiname;
        this.wifimac = wifimac;
        this.networkType = networkType;
        this.version = version;
        this.deviceType = deviceType;


    }

    /**
     * Full form; the first seven parameters keep the same order as the shorter constructor, and
     * the last two fill platformType and requestApp.
     */
    public RiskRuleLoginContext(String deviceId,
                                String deviceName,
                                String wifiname,
                                String wifimac,
                                int networkType,
                                String version,
                                String deviceType,
                                String platformType,
                                String requestApp) {
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.wifiname = wifiname;
        this.wifimac = wifimac;
        this.networkType = networkType;
        this.version = version;
        this.deviceType = deviceType;
        this.platformType = platformType;
        this.requestApp = requestApp;
    }

    @Override
    public String toString() {
        // Prints every field, including device id and wifi MAC, so log output built from it
        // contains device identifiers.
        return "RiskRuleLoginContext{" + "deviceId='" + deviceId + '\'' + ", deviceName='" + deviceName + '\'' + ", wifiname='" + wifiname + '\'' + ", wifimac='" + wifimac + '\'' + ", networkType=" + networkType + ", version='" + version + '\'' + ", deviceType='" + deviceType + '\'' + ", platformType='" + platformType + '\'' + ", requestApp='" + requestApp + '\'' + '}';
    }

    /**
     * 设备标识号
     */
    public String deviceId;
    /**
     * 设备名称
     */
    public String deviceName;
    /**
     * wifi名称
     */
    public String wifiname;
    /**
     * wifimac 地址
     */
    public String wifimac;
    /**
     * 网络类型
     */
    public int networkType;
    /**
     * 版本
     */
    public String version;
    /**
     * 设备类型
     */
    public String deviceType;
    /**
     * 平台类型
     */
    public String platformType;

    /**
     * Filled only by the nine-argument constructor or a direct field write; the shorter
     * constructor leaves it null.
     */
    public String requestApp;
}
