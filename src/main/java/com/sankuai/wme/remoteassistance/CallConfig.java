/*
 * Holds the settings for one remote-assistance call. Callers fill the public fields of Builder and
 * call build(), which hands the builder to the private constructor; the constructor copies each
 * field across. getHornConfig later exports most of those values as a key-value map. Each
 * non-trivial method first asks PatchProxy whether a redirect is registered and, if so, dispatches
 * there instead of running its own body.
 */
package com.sankuai.wme.remoteassistance;

import android.os.Bundle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.remoteassistance.event.EventListener;
import com.sankuai.wme.remoteassistance.signal.Role;

import java.util.HashMap;

/**
 * Outside this class, Builder.build() is the only way to get an instance because the constructor
 * is private. The fields stay public and non-final, so a built config can still be changed in
 * place.
 */
public final class CallConfig {

    static {
        Paladin.record(3563158810049791336L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    //debug模式
    public boolean debuggable;
    //业务线
    public int buType;
    //调用方标识
    public Role source;
    //uuid
    public String uuid;
    //appId
    public int appId;
    //APP版本号
    public String appVersion;
    //服务器地址
    public String baseUrl;
    //协议
    public String scheme;
    //bdUid
    public String bdUid;
    //扩展字段
    public String remark;
    //调用时的事件监听
    public EventListener listener;

    //拨打时需要的扩展信息
    public Bundle extraParam;

    private CallConfig(final Builder builder) {
        // When PatchProxy reports a redirect for this constructor, the builder goes to it and none
        // of the copies below run, so every field keeps its Java default.
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "99901c50e63f9f126d85afed49b8e1a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "99901c50e63f9f126d85afed49b8e1a8");
            return;
        }
        debuggable = builder.debuggable;
        buType = builder.buType;
        source = builder.source;
        uuid = builder.uuid;
        appId = builder.appId;
        appVersion = builder.appVersion;
        baseUrl = builder.baseUrl;
        scheme = builder.scheme;
        bdUid = builder.bdUid;
        // token becomes remark and eventHandler becomes listener; the other fields keep their
        // names. The Bundle and the listener are assigned by reference, so later changes made to
        // that same Bundle object through the builder show up here too.
        remark = builder.token;
        extraParam = builder.extraParam;
        listener = builder.eventHandler;
    }

    /**
     * These private getters return the fields unchanged; code outside this class reads the public
     * fields instead.
     */
    private boolean getDebuggable() {
        return debuggable;
    }

    private int getBuType() {
        return buType;
    }

    private Role getSource() {
        return source;
    }

    private String getUuid() {
        return uuid;
    }

    private int getAppId() {
        return appId;
    }

    private String getAppVersion() {
        return appVersion;
    }

    private String getBaseUrl() {
        return baseUrl;
    }

    private String getScheme() {
        return scheme;
    }

    private String getBdUid() {
        return bdUid;
    }

    private String getRemark() {
        return remark;
    }

    private Bundle getExtraParam() {
        return extraParam;
    }

    private EventListener getListener() {
        return listener;
    }

    /**
     * Builds a new map on every call with ten entries; remark and listener are left out. Two keys
     * differ from the field names: debuggable is stored under isDebuggable and appId under appID.
     * The int and boolean values are boxed, and null fields are stored as null values, which
     * HashMap accepts.
     */
    public HashMap<String, Object> getHornConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06b0c5bd5e76742c619ac672cd25debc", 4611686018427387904L)) {
            return (HashMap<String, Object>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06b0c5bd5e76742c619ac672cd25debc");
        }
        final HashMap<String, Object> map = new HashMap<>();
        map.put("isDebuggable", debuggable);
        map.put("buType", buType);
        map.put("source", source);
        map.put("uuid", uuid);
        map.put("appID", appId);
        map.put("appVersion", appVersion);
        map.put("baseUrl", baseUrl);
        map.put("scheme", scheme);
        map.put("bdUid", bdUid);
        map.put("extraParam", extraParam);
        return map;
    }

    /**
     * Unset fields keep Java defaults (false, 0 or null). The fluent setters and static getters
     * are private, so only CallConfig itself could call them.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        //debug模式
        public boolean debuggable;
        //业务线
        public int buType;
        //调用方标识
        public Role source;
        //uuid
        public String uuid;
        //appId
        public int appId;
        //APP版本号
        public String appVersion;
        //服务器地址
        public String baseUrl;
        //协议
        public String scheme;
        //bdUid
        public String bdUid;
        //扩展字段
        public String token;
        //调用时的事件监听
        public EventListener eventHandler;
        //调用时的扩展信息
        public Bundle extraParam;

        private static boolean getDebuggable(final Builder builder) {
            return builder.debuggable;
        }

        private static int getBuType(final Builder builder) {
            return builder.buType;
        }

        private static Role getSource(final Builder builder) {
            return builder.source;
        }

        private static String getUuid(final Builder builder) {
            return builder.uuid;
        }

        private static int getAppId(final Builder builder) {
            return builder.appId;
        }

        private static String getAppVersion(final Builder builder) {
            return builder.appVersion;
        }

        private static String getBaseUrl(final Builder builder) {
            return builder.baseUrl;
        }

        private static String getScheme(final Builder builder) {
            return builder.scheme;
        }

        private static String getBdUid(final Builder builder) {
            return builder.bdUid;
        }

        private static String getRemark(final Builder builder) {
            return builder.token;
        }

        private static Bundle getExtraParam(final Builder builder) {
            return builder.extraParam;
        }

        private static EventListener getListener(final Builder builder) {
            return builder.eventHandler;
        }

        /**
         * Each setter assigns one field and returns this, so calls can be chained.
         */
        private Builder setDebuggable(final boolean dbg) {
            this.debuggable = dbg;
            return this;
        }

        private Builder setBuType(final int type) {
            this.buType = type;
            return this;
        }

        private Builder setSource(final Role role) {
            this.source = role;
            return this;
        }

        private Builder setUuid(final String uuid) {
            this.uuid = uuid;
            return this;
        }

        private Builder setAppId(final int appId) {
            this.appId = appId;
            return this;
        }

        private Builder setAppVersion(final String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        private Builder setBaseUrl(final String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        private Builder setScheme(final String scheme) {
            this.scheme = scheme;
            return this;
        }

        private Builder setBdUid(final String bdUid) {
            this.bdUid = bdUid;
            return this;
        }

        /**
         * The remark argument is written to token, which the CallConfig constructor then copies
         * into remark.
         */
        private Builder setRemark(final String remark) {
            this.token = remark;
            return this;
        }

        private Builder setExtraParam(final Bundle extraParam) {
            this.extraParam = extraParam;
            return this;
        }

        private Builder setListener(final EventListener listener) {
            this.eventHandler = listener;
            return this;
        }

        /**
         * Each call creates a new CallConfig from the builder's current values, so one builder can
         * produce several configs. When a redirect is registered, its returned object is used
         * instead.
         */
        public CallConfig build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9abba3aae120004e7f4290b375bf975d", 4611686018427387904L)) {
                return (CallConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9abba3aae120004e7f4290b375bf975d");
            }
            return new CallConfig(this);
        }
    }
}
