/*
 * Carries the identifying details of one bridge call: the method and the source it is registered
 * under, the page URL, container name, user agent, callback id, parameter string and the raw
 * original message. Every field is public and has a getter and a chained setter that store and
 * return values unchanged, with no checks or defaults, so unset fields stay null.
 */
package com.sankuai.titans.protocol.services.statisticInfo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BridgeInfo {
    /**
     * Static redirect hook; no method in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String method;
    public String source;
    public String pageUrl;
    public String containerName;
    public String userAgent;
    public String callbackId;
    public String param;
    public String originalMessage;

    static {
        Paladin.record(714763577392064012L);
    }

    public String getMethod() {
        return method;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * BridgeInfo().setMethod(m).setCallbackId(id).
     */
    public BridgeInfo setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getSource() {
        return source;
    }

    public BridgeInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public BridgeInfo setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
        return this;
    }

    public String getContainerName() {
        return containerName;
    }

    public BridgeInfo setContainerName(String containerName) {
        this.containerName = containerName;
        return this;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public BridgeInfo setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public BridgeInfo setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public String getParam() {
        return param;
    }

    public BridgeInfo setParam(String param) {
        this.param = param;
        return this;
    }

    public String getOriginalMessage() {
        return originalMessage;
    }

    public BridgeInfo setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
        return this;
    }
}
