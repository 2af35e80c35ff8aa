/*
 * Holds web container load timings and related values as a Gson-annotated record built on
 * BaseInfo. Each report method stamps the inherited type and code fields with one metric label and
 * code, and each setter fills one field. All of them return the same instance, so a caller can
 * chain a report method with setters in any order on one object.
 */
package com.sankuai.titans.statistics.impl.performance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

/**
 * 1、整体加载时间
 * 2、容器加载时间
 * 3、H5实际渲染时间
 * 4、H5端自身加载时间
 */
public class WebContainerPerformInfo extends BaseInfo {

    /**
     * 是否在未初始化情况下create
     */
    @SerializedName("isTitansInited")
    @Expose
    public int isTitansInited;

    /**
     * Serialized under the same key as the field name, like every field here.
     */
    @SerializedName("titansVersion")
    @Expose
    public String titansVersion;

    /**
     * 网络加载时间
     */
    @SerializedName("netLoad")
    @Expose
    public long netLoad;

    /**
     * 容器内核
     */
    @SerializedName("kernel")
    @Expose
    public String kernel;

    /**
     * 容器初始化时间
     */
    @SerializedName("globalInitTime")
    @Expose
    public long globalInitTime;

    /**
     * native创建耗时
     */
    @SerializedName("nativeCreateTime")
    @Expose
    public long nativeCreateTime;

    /**
     * webview创建耗时
     */
    @SerializedName("webViewCreateTime")
    @Expose
    public long webViewCreateTime;

    /**
     * webview的init耗时。
     */
    @SerializedName("webViewEnvInitTime")
    @Expose
    public long webViewEnvInitTime;

    /**
     * 处理url时间。
     */
    @SerializedName("handleUrlTime")
    @Expose
    public long handleUrlTime;

    /**
     * Leaves every field at its Java default (0 or null) until the setters run.
     */
    public WebContainerPerformInfo() {

    }

    /**
     * 加载时间
     */
    public WebContainerPerformInfo reportPageLoad() {
        // type and code are set together as a pair; only the report method called last decides the
        // pair.
        type = "PageLoad";
        code = "22010";
        return this;
    }

    /**
     * 端到端时间
     */
    public WebContainerPerformInfo reportFullPageLoad() {
        // For example, reportPageLoad().reportFullPageLoad() leaves type "FullPageLoad" and code
        // "22020".
        type = "FullPageLoad";
        code = "22020";
        return this;
    }

    /**
     * 加载时间 FSP
     */
    public WebContainerPerformInfo reportRenderPageLoad() {
        // Sets the same pair of fields as the other report methods, so it replaces whatever pair
        // was there before.
        type = "PageLoadFSP";
        code = "22030";
        return this;
    }

    /**
     * 端到端时间 FSP
     */
    public WebContainerPerformInfo reportRenderFullPageLoad() {
        // The FSP variants differ from the plain ones only in the label and code they write.
        type = "FullPageLoadFSP";
        code = "22040";
        return this;

    }

    /**
     * native加载时间
     */
    public WebContainerPerformInfo reportNativeLoad() {
        // Touches only type and code, so any timing fields set earlier keep their values.
        type = "NativeLoadTime";
        code = "22000";
        return this;
    }

    /**
     * 设置：当前titans是否已经被初始化。
     */
    public WebContainerPerformInfo setIsTitansInited(int isTitansInited) {
        // Takes an int, not a boolean, so the value is passed through unchanged.
        this.isTitansInited = isTitansInited;
        return this;
    }

    public WebContainerPerformInfo setTitansVersion(String titansVersion) {
        this.titansVersion = titansVersion;
        return this;
    }

    public WebContainerPerformInfo setNetLoad(long netLoad) {
        this.netLoad = netLoad;
        return this;
    }

    public WebContainerPerformInfo setKernel(String kernel) {
        this.kernel = kernel;
        return this;
    }

    public WebContainerPerformInfo setGlobalInitTime(long globalInitTime) {
        this.globalInitTime = globalInitTime;
        return this;
    }

    public WebContainerPerformInfo setNativeCreateTime(long nativeCreateTime) {
        this.nativeCreateTime = nativeCreateTime;
        return this;
    }

    public WebContainerPerformInfo setWebViewCreateTime(long webViewCreateTime) {
        this.webViewCreateTime = webViewCreateTime;
        return this;
    }

    public WebContainerPerformInfo setWebViewEnvInitTime(long webViewEnvInitTime) {
        this.webViewEnvInitTime = webViewEnvInitTime;
        return this;
    }

    /**
     * Like every setter, this copies the argument as given and returns this so calls can be
     * chained.
     */
    public WebContainerPerformInfo setHandleUrlTime(long handleUrlTime) {
        this.handleUrlTime = handleUrlTime;
        return this;
    }

}
