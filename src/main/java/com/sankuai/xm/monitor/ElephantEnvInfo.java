/*
 * Holds one user's environment description: app id, user id, app, device and ROM details, build
 * and channel values, report environment and a domestic flag, as mutable fields behind getter and
 * setter pairs. No method reads another field or checks its input, so each setter stores exactly
 * what it is given and each getter returns it. Platform type starts as "Android" and the domestic
 * flag starts as true. Every other field keeps the Java default of zero or null until its setter
 * runs. Only the domestic flag is volatile, so just its writes are guaranteed to be seen by other
 * threads.
 */
package com.sankuai.xm.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * elephant用户环境信息
 */
public class ElephantEnvInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Signed 16-bit, so only ids from -32768 to 32767 fit; a caller casting a larger int gets a
     * wrapped value, for example 40000 becomes -25536.
     */
    public short mAppId;
    public long mUid;
    public String mAppVersion;             // app版本号
    public String mAppName;                // app名
    public String mDeviceId;               // 设备号
    public String mDeviceModel;            // 设备型号
    public String mManufacturer;           // 设备生产厂商
    public String mSdkVersion;             // 平台版本号
    /**
     * Keeps this value unless setPlatformType replaces it; setting null makes the getter return
     * null.
     */
    public String mPlatformType = "Android";
    public String mBuildVersion;           // 编译版本 debug/release
    public String mChId;                   // 渠道号
    /**
     * Read through getRomVersion and written through setRoomVersion; both names reach this one
     * field.
     */
    public String mRoomVersion;            // rom 号
    public String mRomName;                // rom 名称
    public String mReportEnv;              // 上报 env

    // 默认国内环境
    public volatile boolean mDomestic = true;

    static {
        Paladin.record(3042259994857556525L);
    }

    public short getAppId() {
        return mAppId;
    }

    public void setAppId(short appId) {
        this.mAppId = appId;
    }

    public long getUid() {
        return mUid;
    }

    public void setUid(long uid) {
        this.mUid = uid;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    public String getSdkVersion() {
        return mSdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.mSdkVersion = sdkVersion;
    }

    public String getPlatformType() {
        return mPlatformType;
    }

    public void setPlatformType(String platformType) {
        this.mPlatformType = platformType;
    }

    public String getBuildVersion() {
        return mBuildVersion;
    }

    public void setBuildVersion(String buildVersion) {
        this.mBuildVersion = buildVersion;
    }

    public String getChId() {
        return mChId;
    }

    public void setChId(String chId) {
        this.mChId = chId;
    }

    public String getRomVersion() {
        return mRoomVersion;
    }

    public void setRoomVersion(String romVersion) {
        this.mRoomVersion = romVersion;
    }

    public String getRomName() {
        return mRomName;
    }

    public void setRomName(String romName) {
        this.mRomName = romName;
    }

    public String getReportEnv() {
        return mReportEnv;
    }

    public void setReportEnv(String reportEnv) {
        this.mReportEnv = reportEnv;
    }

    public boolean isDomestic() {
        // Returns true for a new instance until setDomestic(false) is called, because of the field
        // default.
        return mDomestic;
    }

    public void setDomestic(boolean domestic) {
        this.mDomestic = domestic;
    }
}
