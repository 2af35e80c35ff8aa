/*
 * Holds eight configuration values as public, mutable fields: seven strings plus a nullable
 * Integer timeout. The constructor takes them in a fixed positional order and copies each into the
 * field of the same name, unless a patch takes construction over. equals and hashCode both cover
 * all eight fields, so two configs match only when every field matches, with null equal to null.
 * The private getters and setters touch the same fields that outside code can already reach
 * directly.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Objects;

public final class KernelConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public String appId;
    
    public String appKey;
    
    public String channel;
    
    public String deviceId;
    
    public String userId;
    
    public String token;
    
    public String sign;
    
    /**
     * Boxed Integer, so the timeout may be null, and a null timeout still compares equal to
     * another null timeout.
     */
    public Integer timeout;

    static {
        Paladin.record(-5134813285728951112L);
    }
    
    /**
     * All eight parameters are strings except the last, so swapping two string arguments compiles
     * without error and silently stores values in the wrong fields.
     */
    public KernelConfig(String appId, String appKey, String channel, String deviceId, String userId, String token, String sign, Integer timeout) {
        // The args array keeps the same positional order as the parameters, and this is the order
        // a patch receives through PatchProxy.
        Object[] args = {appId, appKey, channel, deviceId, userId, token, sign, timeout};
        ChangeQuickRedirect changeQuickRedirect = KernelConfig.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over construction.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "589bb0608a6ee5422a6718db21ccbb4f",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "589bb0608a6ee5422a6718db21ccbb4f");
            return;
        }
        this.appId = appId;
        this.appKey = appKey;
        this.channel = channel;
        this.deviceId = deviceId;
        this.userId = userId;
        this.token = token;
        this.sign = sign;
        this.timeout = timeout;
    }

    private String getAppId() {
        return appId;
    }

    private String getAppKey() {
        return appKey;
    }

    private String getChannel() {
        return channel;
    }

    private String getDeviceId() {
        return deviceId;
    }

    private String getUserId() {
        return userId;
    }

    private String getToken() {
        return token;
    }

    private String getSign() {
        return sign;
    }

    private Integer getTimeout() {
        return timeout;
    }

    private void setAppId(String appId) {
        this.appId = appId;
    }

    private void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    private void setChannel(String channel) {
        this.channel = channel;
    }

    private void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setToken(String token) {
        this.token = token;
    }

    private void setSign(String sign) {
        this.sign = sign;
    }

    private void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }
    
    /**
     * Field-by-field comparison over all eight values; a config differing only in token or sign is
     * not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof KernelConfig)) {
            return false;
        }
        KernelConfig other = (KernelConfig) o;
        return
            Objects.equals(this.appId, other.appId)
                && Objects.equals(this.appKey, other.appKey)
                && Objects.equals(this.channel, other.channel)
                && Objects.equals(this.deviceId, other.deviceId)
                && Objects.equals(this.userId, other.userId)
                && Objects.equals(this.token, other.token)
                && Objects.equals(this.sign, other.sign)
                && Objects.equals(this.timeout, other.timeout);
    }
    
    @Override
    public final int hashCode() {
        // Uses the same eight fields as equals, so equal configs always share a hash code.
        return Objects.hash(appId, appKey, channel, deviceId, userId, token, sign, timeout);
    }
    
}
