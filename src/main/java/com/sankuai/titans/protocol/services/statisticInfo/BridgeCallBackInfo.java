/*
 * Holds the record of one bridge call as it goes from the web page to native code and back, and
 * works out latency figures from it. Callers fill in identity and result fields through chained
 * setters and stamp four timestamps as the call moves along. The three stage durations and the
 * total are plain differences of those stamps, and getBridgeTimingDetailsJsonStr turns the three
 * stage durations into a JSON string. Each timestamp setter and each computed method first lets a
 * registered PatchProxy redirect handle the call and return its result. Nothing here checks that
 * the stamps were set or are in order.
 */
package com.sankuai.titans.protocol.services.statisticInfo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.utils.JsonUtils;

public class BridgeCallBackInfo {
    /**
     * Shared by all instances, and each guarded method below passes it to PatchProxy, so assigning
     * it can reroute those methods for every object of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // mobile端收到来自web的Message的时间
    public long nativeReceivedTimestamp;
    // mobile端开始执行事件执行的时间
    public long nativeStartedTimestamp;
    // mobile端执行成功并准备执行回调的时间
    public long nativeFinishedTimestamp;
    // mobile端完成回调web页面的时间
    public long frontReceivedTimestamp;
    // 接口标识
    public String method;
    // 接口名注册的持有者
    public String source;
    // 页面地址
    public String pageUrl;
    // 业务码
    public String errorCode = "";
    // 业务错误信息
    public String errorMessage = "";
    // 执行状态
    public String status;
    // 容器名字
    public String containerName;
    public String userAgent;

    // web js调jsbridge的唯一标识
    public String callbackId;

    // web js调jsbridge的回调参数
    public String param;

    static {
        Paladin.record(-3248988950659294503L);
    }

    /**
     * Each setter stores its argument unchanged and returns this, so a record can be built in one
     * chain such as setMethod(m).setSource(s).setStatus(st).
     */
    public BridgeCallBackInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public BridgeCallBackInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public BridgeCallBackInfo setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public BridgeCallBackInfo setErrorCode(String errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public BridgeCallBackInfo setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public BridgeCallBackInfo setStatus(String status) {
        this.status = status;
        return this;
    }

    public BridgeCallBackInfo setContainerName(String containerName) {
        this.containerName = containerName;
        return this;
    }

    public BridgeCallBackInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public BridgeCallBackInfo setNativeReceivedTimestamp(long nativeReceivedTimestamp) {
        // The argument is boxed into an Object array because the redirect API takes its arguments
        // generically.
        Object[] os = {new Long(nativeReceivedTimestamp)};
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the call goes to it and this body's
        // assignment is skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "2adf16f1ae7640817ee0ab6b5b1b5a81",
                4611686018427387904L)) {
            return (BridgeCallBackInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "2adf16f1ae7640817ee0ab6b5b1b5a81");
        }
        // Stored as given with no unit check; the duration methods report milliseconds, so all
        // four stamps must come from the same millisecond clock for their differences to mean
        // anything.
        this.nativeReceivedTimestamp = nativeReceivedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setNativeStartedTimestamp(long nativeStartedTimestamp) {
        Object[] os = {new Long(nativeStartedTimestamp)};
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "372950b50c2e8265981643a094a79c4e",
                4611686018427387904L)) {
            return (BridgeCallBackInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "372950b50c2e8265981643a094a79c4e");
        }
        this.nativeStartedTimestamp = nativeStartedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setNativeFinishedTimestamp(long nativeFinishedTimestamp) {
        Object[] os = {new Long(nativeFinishedTimestamp)};
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "80db9a2c69570cc5ea0964f5a0bc6285",
                4611686018427387904L)) {
            return (BridgeCallBackInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "80db9a2c69570cc5ea0964f5a0bc6285");
        }
        this.nativeFinishedTimestamp = nativeFinishedTimestamp;
        return this;
    }

    public BridgeCallBackInfo setFrontReceivedTimestamp(long frontReceivedTimestamp) {
        Object[] os = {new Long(frontReceivedTimestamp)};
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "35f269f07babe04ab90fff93f5bd11f2",
                4611686018427387904L)) {
            return (BridgeCallBackInfo) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "35f269f07babe04ab90fff93f5bd11f2");
        }
        this.frontReceivedTimestamp = frontReceivedTimestamp;
        return this;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public BridgeCallBackInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public String getParam() {
        return param;
    }

    public BridgeCallBackInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public String getSource() {
        return source;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getContainerName() {
        return containerName;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public long getNativeReceivedTimestamp() {
        return nativeReceivedTimestamp;
    }

    public long getNativeStartedTimestamp() {
        return nativeStartedTimestamp;
    }

    public long getNativeFinishedTimestamp() {
        return nativeFinishedTimestamp;
    }

    public long getFrontReceivedTimestamp() {
        return frontReceivedTimestamp;
    }

    /**
     * 获取Bridge执行前耗时(ms)
     *
     * @return (long)Bridge执行前耗时(ms)
     */
    public long beforeExecTimeCost() {
        // An empty argument array is passed because this method takes no parameters.
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "4016a533b23d6200be2f5d7fb1c17365",
                4611686018427387904L)) {
            // The redirect's result is cast to Long and unboxed into the long return value.
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "4016a533b23d6200be2f5d7fb1c17365");
        }
        // Time from receipt to start of execution: received 1000 and started 1012 gives 12, while
        // a start stamp left at 0 gives -1000, since nothing checks that it was set.
        return nativeStartedTimestamp - nativeReceivedTimestamp;
    }

    /**
     * 获取Bridge执行耗时(ms)
     *
     * @return (long)Bridge执行耗时(ms)
     */
    public long duringExecTimeCost() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8b361dfb4cc382c506a469603701fc40",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8b361dfb4cc382c506a469603701fc40");
        }
        // Execution time: started 1012 and finished 1042 gives 30.
        return nativeFinishedTimestamp - nativeStartedTimestamp;
    }

    /**
     * 获取bridge执行后耗时(ms)
     *
     * @return (long)Bridge执行后耗时(ms)
     */
    public long afterExecTimeCost() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "36b7b82f8b319d777703c300b1632237",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "36b7b82f8b319d777703c300b1632237");
        }
        // Time from finishing to the web page getting the callback: finished 1042 and front
        // received 1047 gives 5.
        return frontReceivedTimestamp - nativeFinishedTimestamp;
    }

    /**
     * 获取Bridge总体耗时(ms)
     *
     * @return (long)Bridge总体耗时(ms)
     */
    public long totalTimeCost() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "9a4b05778c93a3db1e6b43c0696284df",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "9a4b05778c93a3db1e6b43c0696284df");
        }
        // Equals the sum of the three stage costs because the middle stamps cancel: 12 + 30 + 5 =
        // 1047 - 1000 = 47.
        return frontReceivedTimestamp - nativeReceivedTimestamp;
    }

    /**
     * 获取Bridge耗时统计JSON(ms)
     *
     * @return Bridge耗时统计JSON(ms)/空串（JSON为空对象时）
     */
    public String getBridgeTimingDetailsJsonStr() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BridgeCallBackInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cc2206a6e319bfb5e2d56fdad54c4980",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "cc2206a6e319bfb5e2d56fdad54c4980");
        }
        // Each stage cost comes from its own method, so a redirect on any of them also changes
        // what is serialized here; the total is not included.
        BridgeTimingDetails bridgeTimingDetails = new BridgeTimingDetails(
                beforeExecTimeCost(),
                duringExecTimeCost(),
                afterExecTimeCost()
        );
        // Fields are written under their @SerializedName keys, e.g.
        // {"beforeExecTime":12,"duringExecTime":30,"afterExecTime":5} for the stamps above. All
        // three are marked @Expose, so a Gson limited to exposed fields still writes them.
        final String beforeExecTimeJsonStr = JsonUtils.getExcludeGson().toJson(bridgeTimingDetails);
        // An empty object "{}" becomes an empty string, so callers can treat a blank result as no
        // timing data.
        return TextUtils.equals(beforeExecTimeJsonStr, "{}") ? "" : beforeExecTimeJsonStr;
    }

    /**
     * Serves only as the shape that the three stage costs are serialized into; its Long fields get
     * autoboxed long results, so they are never null here.
     */
    private class BridgeTimingDetails {

        @Expose
        @SerializedName("beforeExecTime")
        public Long beforeExecTimeCost;

        @Expose
        @SerializedName("duringExecTime")
        public Long duringExecTimeCost;

        @Expose
        @SerializedName("afterExecTime")
        public Long afterExecTimeCost;

        public BridgeTimingDetails(Long beforeExecTimeCost,
                                   Long duringExecTimeCost,
                                   Long afterExecTimeCost) {
            this.beforeExecTimeCost = beforeExecTimeCost;
            this.duringExecTimeCost = duringExecTimeCost;
            this.afterExecTimeCost = afterExecTimeCost;
        }
    }

}
