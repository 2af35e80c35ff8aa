/*
 * Per-bundle settings parsed from Horn JSON. @SerializedName maps the snake_case keys onto fields
 * covering enablement, the default version, cache and prefetch switches, downgrade behaviour, a
 * timeout, expected and actual per-version offline info (RecceOfflineInfo), a report switch and
 * the bundle name. The class only carries data through getters and setters. It applies no
 * validation, so offlineCount is never checked against the size of offlineInfo here, and timeOut
 * has no unit or range enforced.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecceOfflineHornBusinessBean implements Serializable {
    /**
     * Primitive fields default to false or 0 when their key is missing. whiteList has no
     * annotation, so its JSON key is the field name "whiteList", not a snake_case key.
     */
    @SerializedName("enable")
    public boolean enable;

    // 默认版本号
    @SerializedName("default_version")
    public String defaultVersion;

    // 关闭本地缓存
    @SerializedName("disable_cache")
    public boolean disableCache;

    // 白名单
    public List<String> whiteList;

    // 是否启用预加载
    @SerializedName("enable_prefetch")
    public boolean enablePrefetch;

    // 没有离线包时是否降级
    @SerializedName("d_no_offline")
    public boolean downgradeWhenNoOffline;

    // 超时时间
    @SerializedName("time_out")
    public long timeOut;

    // 离线包数量
    @SerializedName("offline_count")
    public int offlineCount;

    // 各个版本的离线包信息
    @SerializedName("offline_info")
    public List<RecceOfflineInfo> offlineInfo;

    // 是否上报离线包请求结果
    @SerializedName("enable_offline_request_report")
    public boolean enableOfflineRequestReport;

    // 分包名
    @SerializedName("bundle_name")
    public String bundleName;


    /**
     * Gson uses this no-arg constructor, so fields left out of the JSON keep their Java defaults:
     * null for the lists and strings, false or 0 for primitives.
     */
    public RecceOfflineHornBusinessBean() {
    }

    /**
     * Each getter returns the stored value or reference unchanged; list getters can return null,
     * and callers that modify the returned list change this bean.
     */
    public boolean isEnablePrefetch() {
        return enablePrefetch;
    }

    public void setEnablePrefetch(boolean enablePrefetch) {
        this.enablePrefetch = enablePrefetch;
    }

    public List<String> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public boolean isDowngradeWhenNoOffline() {
        return downgradeWhenNoOffline;
    }

    public void setDowngradeWhenNoOffline(boolean downgradeWhenNoOffline) {
        this.downgradeWhenNoOffline = downgradeWhenNoOffline;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public int getOfflineCount() {
        return offlineCount;
    }

    public void setOfflineCount(int offlineCount) {
        this.offlineCount = offlineCount;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Each element describes one version of the bundle; the list is null when "offline_info" is
     * missing.
     */
    public List<RecceOfflineInfo> getOfflineInfo() {
        return offlineInfo;
    }

    public void setOfflineInfo(List<RecceOfflineInfo> offlineInfo) {
        this.offlineInfo = offlineInfo;
    }

    public String getDefaultVersion() {
        return defaultVersion;
    }

    public void setDefaultVersion(String defaultVersion) {
        this.defaultVersion = defaultVersion;
    }

    public boolean isDisableCache() {
        return disableCache;
    }

    public void setDisableCache(boolean disableCache) {
        this.disableCache = disableCache;
    }

    public boolean isEnableOfflineRequestReport() {
        return enableOfflineRequestReport;
    }

    public void setEnableOfflineRequestReport(boolean enableOfflineRequestReport) {
        this.enableOfflineRequestReport = enableOfflineRequestReport;
    }

    /**
     * Intended for logging only; note that the disableCache value appears under the label
     * enableCache.
     */
    @Override
    public String toString() {
        return "RecceOfflineHornBusinessBean{" +
                "enablePrefetch=" + enablePrefetch +
                ", whiteList=" + whiteList +
                ", downgradeWhenNoOffline=" + downgradeWhenNoOffline +
                ", timeOut=" + timeOut +
                ", offlineCount=" + offlineCount +
                ", bundleName='" + bundleName + '\'' +
                ", enable=" + enable +
                ", offlineInfo=" + offlineInfo +
                ", defaultVersion='" + defaultVersion + '\'' +
                ", enableCache='" + disableCache + '\'' +
                '}';
    }


    /**
     * A fixed serialVersionUID keeps Java-serialized copies of this bean loadable while the fields
     * stay compatible.
     */
    public static final long serialVersionUID = 5184632830438380910L;
}
