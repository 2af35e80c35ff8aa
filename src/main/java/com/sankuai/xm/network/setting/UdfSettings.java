/*
 * Holds connection settings that are filled in through setters and read back through the
 * BaseDefaultSettings getter overrides. It covers the environment, two HTTP hosts, a TCP address
 * and port, and regular and live fallback hosts with a shared port. Setters and getters touch only
 * these fields, with no validation or parsing. The two ports have no setter here, so they stay at
 * 80 unless the public fields are assigned directly.
 */
package com.sankuai.xm.network.setting;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class UdfSettings extends BaseDefaultSettings {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1653805733125201081L);
    }

    /**
     * The fields are volatile, so a value written by one thread through a setter is visible to
     * getters called on other threads.
     */
    public volatile EnvType mEnvType;
    public volatile String mHttpUrl;  //Http地址
    public volatile String mHttpUrl2;
    public volatile String mLVSTcpUrl; //TCP,IP或者域名
    public volatile String mFallbackUrl; //长链接
    public volatile String mFallbackUrlLive;//直播配置
    public volatile short mLVSTcpPort;
    public volatile short mFallbackPort;

    /**
     * Strings start empty rather than null, so every getter returns a non-null value until a
     * setter is passed null. The environment defaults to release.
     */
    public UdfSettings() {
        mEnvType = EnvType.ENV_RELEASE;
        mHttpUrl = "";
        mHttpUrl2 = "";
        mLVSTcpUrl = "";
        mFallbackUrl = "";
        mFallbackUrlLive = "";
        mLVSTcpPort = 80;
        mFallbackPort = 80;
    }

    /**
     * 配置http url
     *
     * @param url http url
     */
    public void setHttpUrl(String url) {
        mHttpUrl = url;
    }

    public void setHttpUrl2(String url) {
        mHttpUrl2 = url;
    }

    /**
     * 配置lvs tcp地址
     *
     * @param lvsAddr ip或者域名
     */
    public void setLVSTcpUrl(String lvsAddr) {
        mLVSTcpUrl = lvsAddr;
    }

    /**
     * 配置备用长连接地址
     *
     * @param url 备用长连接地址
     */
    public void setFallbackUrl(String url) {
        mFallbackUrl = url;
    }

    public void setFallbackUrlLive(String liveUrl) {
        mFallbackUrlLive = liveUrl;
    }

    public void setEnvType(EnvType type) {
        mEnvType = type;
    }

    @Override
    public String getHttpHost(boolean udfEnable) {
        return mHttpUrl;
    }

    @Override
    public String getHttpHost2() {
        return mHttpUrl2;
    }
    @Override
    public String getDNS() {
        return mLVSTcpUrl;
    }

    @Override
    public short getDNSPort() {
        return mLVSTcpPort;
    }

    @Override
    public EnvType getType() {
        return mEnvType;
    }

    @Override
    public String getFallbackHost(int businessType) {
        // type 1 uses the live fallback address
        if (businessType == 1) {
            return mFallbackUrlLive;
        }
        return mFallbackUrl;
    }

    @Override
    public short getFallbackPort() {
        return mFallbackPort;
    }

    @Override
    public boolean isOpenLVS() {
        return true;
    }

    @Override
    public String toString() {
        return "UdfSettings{" +
                "mEnvType=" + mEnvType +
                ", mHttpUrl=" + mHttpUrl +
                ", mHttpUrl2=" + mHttpUrl2 +
                ", mLVSTcpUrl=" + mLVSTcpUrl +
                ", mFallbackUrl=" + mFallbackUrl +
                ", mFallbackUrlLive=" + mFallbackUrlLive +
                ", mLVSTcpPort=" + mLVSTcpPort +
                ", mFallbackPort=" + mFallbackPort +
                '}';
    }
}
