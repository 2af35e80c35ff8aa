/*
 * Holds one user-behaviour event for reporting: a model name, event type and timestamp, plus
 * optional custom parameters and context such as channel, city and network. Events are made
 * through Builder, whose build call runs the private constructor; that constructor throws
 * AssertionError when the model name or event type is empty. Gson serializes the exposed fields
 * under their listed names. Events sort by event time, equality uses time, model name and type,
 * and valid() also rejects a zero time.
 */
package com.meituan.android.hades.report;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Hades用户行为埋点数据
 */
@Keep
public class HadesBizEvent extends HadesBaseBizEvent implements Comparable<HadesBizEvent> {
    /**
     * Same hot-patch hook as the Builder's; each method below checks it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5215990771524205733L);
    }

    /**
     * Neither the Builder nor the constructor sets sequenceId or saveTime, so both stay 0 unless
     * assigned directly, yet both are serialized and printed by toString.
     */
    @Expose
    @SerializedName("sequenceId")
    public long sequenceId;

    @Expose
    @SerializedName("saveTime")
    public long saveTime;

    /**
     * 事件本身描述信息
     */
    @Expose
    @SerializedName("modelName")
    @NonNull
    public String modelName;

    /**
     * 事件类型
     */
    @Expose
    @SerializedName("eventType")
    @NonNull
    public String eventType;

    /**
     * 事件发生时间戳
     */
    @Expose
    @SerializedName("eventTime")
    public long eventTime;

    /*附加参数*/

    /**
     * 自定义参数
     */
    @Expose
    @SerializedName("custom")
    @Nullable
    public Map<String, Object> custom;

    /**
     * 资源id
     */
    @Expose
    @SerializedName("resourceId")
    @Nullable
    public String resourceId;

    /**
     * 渠道
     */
    @Expose
    @SerializedName("channel")
    @Nullable
    public String channel;

    /**
     * 来源
     */
    @Expose
    @SerializedName("source")
    @Nullable
    public String source;

    /**
     * 城市id
     */
    @Expose
    @SerializedName("cityId")
    @Nullable
    public String cityId;

    /**
     * wifi
     */
    @Expose
    @SerializedName("wifiName")
    @Nullable
    public String wifiName;

    /**
     * 网络状态
     */
    @Expose
    @SerializedName("network")
    @Nullable
    public String network;

    /**
     * 会话id
     */
    @Expose
    @SerializedName("sessionId")
    @Nullable
    public String sessionId;

    /**
     * Copies the builder values only after both required strings are non-empty. TextUtils.isEmpty
     * treats null and "" alike, so Builder(null, "click", t).build() throws AssertionError.
     * eventTime is not checked, so a zero time builds but later fails valid().
     */
    private HadesBizEvent(Builder builder) {
        Object[] args = {builder};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "970c8c195963acc212126191532f4fdd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "970c8c195963acc212126191532f4fdd");
            return;
        }
        if (!TextUtils.isEmpty(builder.modelName) && !TextUtils.isEmpty(builder.eventType)) {
            this.modelName = builder.modelName;
            this.eventType = builder.eventType;
            this.eventTime = builder.eventTime;
            // The map is shared by reference, not copied, so later changes made through the
            // builder or by the caller show up in this event.
            this.custom = builder.custom;
            this.resourceId = builder.resourceId;
            this.channel = builder.channel;
            this.source = builder.source;
            this.cityId = builder.cityId;
            this.wifiName = builder.wifiName;
            this.network = builder.network;
            this.sessionId = builder.sessionId;
        } else {
            throw new AssertionError("HadesBizEvent Construct Assertion failed");
        }
    }

    /**
     * Ascending by eventTime; Long.compare avoids the overflow that subtracting and casting to int
     * could hit. Distinct events with the same time compare as 0, since names and types are
     * ignored here.
     */
    @Override
    public int compareTo(HadesBizEvent ev) {
        Object[] args = {ev};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1bff14328b568d72aac9323d0879c768", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "1bff14328b568d72aac9323d0879c768");
        }
        return Long.compare(this.eventTime, ev.eventTime);
    }

    @Keep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @NonNull
        public final String modelName;
        @NonNull
        public final String eventType;
        public String resourceId;
        @Nullable
        public String channel;
        @Nullable
        public String source;
        @Nullable
        public String cityId;
        @Nullable
        public String wifiName;
        @Nullable
        public String network;
        @Nullable
        public Map<String, Object> custom;
        /**
         * Required values are final and set only in the constructor; the add methods cover the
         * optional values and return this for chaining.
         */
        public final long eventTime;
        @Nullable
        public String sessionId;

        /**
         * No null or empty check here; bad names are caught only when build() runs the event
         * constructor.
         */
        public Builder(@NonNull String modelName, @NonNull String eventType, long eventTime) {
            this.modelName = modelName;
            this.eventType = eventType;
            this.eventTime = eventTime;
        }

        public Builder addResourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public Builder addChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder addSource(String source) {
            this.source = source;
            return this;
        }

        public Builder addCityId(String cityId) {
            this.cityId = cityId;
            return this;
        }

        public Builder addWifiName(String wifiName) {
            this.wifiName = wifiName;
            return this;
        }

        public Builder addNetwork(String network) {
            this.network = network;
            return this;
        }

        /**
         * While no map is stored, the argument itself is stored, null included. Once a map is
         * stored, later calls putAll into that same map, so the caller's first map is changed. For
         * example, addCustom(a) then addCustom(b) leaves a holding both sets of entries, with b
         * winning on duplicate keys. A null argument after a map is stored throws
         * NullPointerException from putAll.
         */
        public Builder addCustom(Map<String, Object> custom) {
            Object[] args = {custom};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "f23bd1840d4dc249c5d0dd8b146ebc78", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false, "f23bd1840d4dc249c5d0dd8b146ebc78");
            }
            if (this.custom != null) {
                this.custom.putAll(custom);
            } else {
                this.custom = custom;
            }
            return this;
        }

        public Builder addSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Each call creates a new event from the current builder values; events built from one
         * builder share its custom map.
         */
        public HadesBizEvent build() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "00bffb246502448caa248717ec46ccd7", 4611686018427387904L)) {
                return (HadesBizEvent) PatchProxy.accessDispatch(args, this, redirect, false, "00bffb246502448caa248717ec46ccd7");
            }
            return new HadesBizEvent(this);
        }
    }

    /**
     * Because getClass is compared, a subclass instance never equals a HadesBizEvent. Optional
     * fields, sequenceId and saveTime are ignored, so two events that differ only in channel are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        Object[] args = {o};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "faf4ec621e4d8c838b235286b82a816b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "faf4ec621e4d8c838b235286b82a816b");
        }
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            HadesBizEvent bean = (HadesBizEvent) o;
            return this.eventTime == bean.eventTime && this.modelName.equals(bean.modelName) && this.eventType.equals(bean.eventType);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "175af755c9e0cefa97a9b3cb9254aff3", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, redirect, false, "175af755c9e0cefa97a9b3cb9254aff3");
        }
        // Hashes only modelName, which equals also compares, so equal events get equal hashes; the
        // hash is 0 when modelName is null.
        int result = 0;
        String modelName = this.modelName;
        if (modelName != null) {
            result = modelName.hashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "63eb6c3cf1121da68c6ffbb2ea949828", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "63eb6c3cf1121da68c6ffbb2ea949828");
        }
        // Lists every field; optional ones print as null when unset.
        return "HadesBizEvent{sequenceId=" + sequenceId + ", saveTime=" + saveTime + ", modelName=\'" + modelName + '\'' +
                ", eventType=\'" + eventType + '\'' + ", custom=" + custom + ", eventTime=" + eventTime + ", resourceId=\'" +
                resourceId + '\'' + ", channel=\'" + channel + '\'' + ", source=\'" + source + '\'' + ", cityId=\'" +
                cityId + '\'' + ", wifiName=\'" + wifiName + '\'' + ", network=\'" + network + '\'' + ", sessionId=\'" +
                sessionId + '\'' + '}';
    }

    /**
     * Unlike the constructor, this also requires a non-zero eventTime, so an event built with time
     * 0 passes build() but returns false here.
     */
    @Override
    public boolean valid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "61d28ce5f0b7b1e5d47e6568d7aa000f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "61d28ce5f0b7b1e5d47e6568d7aa000f");
        }
        return !TextUtils.isEmpty(modelName)
                && !TextUtils.isEmpty(eventType)
                && eventTime != 0;
    }
}
