/*
 * Models one business event for the version-2 report. A Builder collects the required model name,
 * event type and time plus optional fields, and build() passes itself to the private constructor,
 * which copies them into a Body made of a typed BizCom part and a free-form bizCus map. The
 * constructor also reads an optional nested JsonObject stored under the custom key "body"; its
 * bizCom values override or add to the typed fields, and its bizCus entries join the map. Events
 * sort by eventTime, are equal on time, model and type, and pass valid() only with a non-zero
 * time.
 */
package com.meituan.android.hades.report;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Hades 业务方上报信息模型
 */
@Keep
public class HadesBizEventV2 extends HadesBaseBizEvent implements Comparable<HadesBizEventV2> {
    /**
     * Each PatchProxy.isSupport check receives this static field; when it reports support, the
     * result comes from PatchProxy.accessDispatch and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 上报事件的补充信息
     */
    @Expose
    @SerializedName("body")
    @NonNull
    public Body body;

    static {
        Paladin.record(-8618248778334262485L);
    }

    /**
     * Only reached through Builder.build(). A null or empty modelName or eventType makes it throw
     * AssertionError explicitly, so the check runs whether or not JVM assertions are enabled.
     * eventTime is copied as it is, including 0.
     */
    private HadesBizEventV2(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "b5d7f8b159dfcd569210e91b57eb4108", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "b5d7f8b159dfcd569210e91b57eb4108");
            return;
        }
        if (TextUtils.isEmpty(builder.modelName) || TextUtils.isEmpty(builder.eventType))
            throw new AssertionError("HadesBizEvent Construct Assertion failed");
        // Each event gets a fresh Body, BizCom and bizCus map, so two events built from one
        // builder share none of them.
        body = new Body();
        body.bizCom = new BizCom();

        body.bizCom.modelName = builder.modelName;
        body.bizCom.eventType = builder.eventType;
        body.bizCom.eventTime = builder.eventTime;

        body.bizCom.resourceId = builder.resourceId;
        body.bizCom.channel = builder.channel;
        body.bizCom.source = builder.source;
        body.bizCom.cityId = builder.cityId;
        body.bizCom.wifiName = builder.wifiName;
        body.bizCom.network = builder.network;
        body.bizCom.sessionId = builder.sessionId;
        // Every custom entry is copied into bizCus as it is, including any "body" or "header"
        // entries. HadesBizParamV2 later reads "header" from the first event and strips both keys.
        if (builder.custom != null) {
            body.bizCus.putAll(builder.custom);
        }
        // The nested lookup expects custom.get("body") to be a Gson JsonObject that holds a bizCom
        // object. If custom is null, the key is absent or a value has another type, the exception
        // is caught and logged and only the builder values remain. Reads run in order, so a
        // failure partway leaves the later keys unread.
        try {
            JsonObject tempBody = (JsonObject) builder.custom.get("body");
            JsonObject tempBizCom = tempBody.get("bizCom").getAsJsonObject();
            JsonElement tSessionId = tempBizCom.get("sessionId");
            // A primitive sessionId inside the nested bizCom wins over the value set by
            // addSessionId.
            if (tSessionId!=null && tSessionId.isJsonPrimitive())
                body.bizCom.sessionId = tSessionId.getAsString();

            JsonElement tJId = tempBizCom.get("jId");
            if (tJId!=null && tJId.isJsonPrimitive())
                body.bizCom.jId = tJId.getAsString();

            JsonElement tTId = tempBizCom.get("tId");
            if (tTId !=null && tTId.isJsonPrimitive())
                body.bizCom.tId  = tTId.getAsString();

            // getAsInt parses the primitive. A string such as "3" gives 3, while a non-numeric
            // string throws into the catch below and stops the remaining reads.
            JsonElement tTaskResult = tempBizCom.get("taskResult");
            if (tTaskResult!=null && tTaskResult.isJsonPrimitive())
                body.bizCom.taskResult = tTaskResult.getAsInt();

            // templateInfo and interceptInfo are taken only when the value is a JSON object; any
            // other kind is ignored and the field stays null.
            JsonElement tTemplate = tempBizCom.get("templateInfo");
            if (tTemplate!=null && tTemplate.isJsonObject())
                body.bizCom.templateInfo = tTemplate.getAsJsonObject();

            JsonElement iTemplate = tempBizCom.get("interceptInfo");
            if (iTemplate!=null && iTemplate.isJsonObject())
                body.bizCom.interceptInfo = iTemplate.getAsJsonObject();

            // Nested bizCus entries are merged over the top-level custom entries, so on a
            // duplicate key the nested value replaces the one copied above.
            JsonElement tempBizCus = tempBody.get("bizCus");
            if (tempBizCus!=null &&tempBizCus.isJsonObject()) {
                for (Map.Entry<String, JsonElement> entity : tempBizCus.getAsJsonObject().entrySet()) {
                    body.bizCus.put(entity.getKey(), entity.getValue());
                }
            }
        } catch (Exception e) {
            HadesLogger.logInfo("get tmp body error:" + e.getMessage());
        }
    }

    /**
     * Sorts ascending by eventTime. For example, times 1000 and 2000 give a negative result. Two
     * events with the same time compare as 0 whatever their model or type.
     */
    @Override
    public int compareTo(HadesBizEventV2 o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "e3af95e2ad67c321c85c2668919a14aa", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "e3af95e2ad67c321c85c2668919a14aa");
        }
        return Long.compare(this.body.bizCom.eventTime, o.body.bizCom.eventTime);
    }

    /**
     * Equality needs the same runtime class and the same eventTime, modelName and eventType. The
     * other BizCom fields and bizCus are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "bc99696898448309e5195b8317287224", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "bc99696898448309e5195b8317287224");
        }
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        HadesBizEventV2 event = (HadesBizEventV2) o;
        return this.body.bizCom.eventTime == event.body.bizCom.eventTime && this.body.bizCom.modelName.equals(event.body.bizCom.modelName) &&
                this.body.bizCom.eventType.equals(event.body.bizCom.eventType);
    }

    /**
     * Hashes modelName alone. Equal events therefore get equal hashes, because equals also
     * requires the same modelName. Events of one model with different types or times share a hash.
     */
    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "813c2c5f9327febb543cfb7927f31390", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "813c2c5f9327febb543cfb7927f31390");
        }
        return this.body.bizCom.modelName.hashCode();
    }

    /**
     * For an event fresh from build() and not changed since, the constructor already guarantees
     * non-empty names, so only an eventTime of 0 makes this false.
     */
    @Override
    public boolean valid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9fd67e6094bc748a4a34dab257195229", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9fd67e6094bc748a4a34dab257195229");
        }
        return !TextUtils.isEmpty(body.bizCom.modelName) && !TextUtils.isEmpty(body.bizCom.eventType) && 0 != body.bizCom.eventTime;
    }

    /**
     * 建造者，提供建造HadesBizEventV2方法
     */
    @Keep
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        //模块名称，不能为空
        @NonNull
        public final String modelName;
        //事件类型,自定义
        @NonNull
        public final String eventType;
        //事件发生时间，一般为System.currentTimeMillis()，不能为0
        public final long eventTime;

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
        public String sessionId;
        @Nullable
        public Map<String, Object> custom;

        /**
         * Stores the three required values without checks. Empty names are rejected only when
         * build() runs the event constructor.
         */
        public Builder(@NonNull String modelName, @NonNull String eventType, long eventTime) {
            this.modelName = modelName;
            this.eventType = eventType;
            this.eventTime = eventTime;
        }


        public Builder addResourceId(String id) {
            this.resourceId = id;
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
         * The first call keeps the caller's map itself rather than a copy. Later calls putAll into
         * that same map and so change it for the caller too. A call while custom is null stores
         * its argument, null included.
         */
        public Builder addCustom(Map<String, Object> custom) {
            if (PatchProxy.isSupport(new Object[]{custom}, this, changeQuickRedirect, false, "f7dca0ee5d687c9744b59cb7e92e2c60", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{custom}, this, changeQuickRedirect, false, "f7dca0ee5d687c9744b59cb7e92e2c60");
            }
            if (this.custom != null) {
                this.custom.putAll(custom);
            } else
                this.custom = custom;
            return this;
        }

        public Builder addSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Each call makes a new event from the builder's current fields. It throws AssertionError
         * when modelName or eventType is empty.
         */
        public HadesBizEventV2 build() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "348fe9165fa42fe065f9c387d287ab72", 4611686018427387904L)) {
                return (HadesBizEventV2) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "348fe9165fa42fe065f9c387d287ab72");
            }
            return new HadesBizEventV2(this);
        }

    }

    /**
     * body分为com部分和cus部分
     */
    public static class Body implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both parts start initialised, but the event constructor replaces bizCom with its own
         * instance. bizCus holds raw custom values and Gson JsonElements side by side.
         */
        @Expose
        @SerializedName("bizCom")
        @NonNull
        public BizCom bizCom = new BizCom();
        @Expose
        @SerializedName("bizCus")
        @NonNull
        public Map<String, Object> bizCus = new HashMap<>();

    }

    /**
     * Typed common fields of an event. The event constructor fills them from the Builder and the
     * nested custom body, and leaves saveTime and sequenceId at 0.
     */
    public static final class BizCom {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Expose
        @SerializedName("modelName")
        @NonNull
        public String modelName;
        //事件类型,自定义
        @Expose
        @SerializedName("eventType")
        @NonNull
        public String eventType;
        //事件发生时间，一般为System.currentTimeMillis()，不能为0
        @Expose
        @SerializedName("eventTime")
        public long eventTime;

        @Expose
        @SerializedName("saveTime")
        public long saveTime;

        @Expose
        @SerializedName("sequenceId")
        public long sequenceId;
        //事件来源所依附的资源ID,非必须字段
        @Expose
        @SerializedName("resourceId")
        @Nullable
        public String resourceId;

        @Expose
        @SerializedName("channel")
        @Nullable
        public String channel;
        //事件发生的标志位，非必须字段.
        @Expose
        @SerializedName("source")
        @Nullable
        public String source;
        //事件的城市编码，非必须字段.
        @Expose
        @SerializedName("cityId")
        @Nullable
        public String cityId;
        // wifi名，非必须字段
        @Expose
        @SerializedName("wifiName")
        @Nullable
        public String wifiName;
        @Expose
        @SerializedName("network")
        @Nullable
        public String network;

        @Expose
        @SerializedName("sessionId")
        @Nullable
        public String sessionId;

        @Expose
        @SerializedName("jId")
        @Nullable
        public String jId;

        @Expose
        @SerializedName("tId")
        @Nullable
        public String tId;

        /**
         * Stays 0 when the nested body gives no numeric taskResult.
         */
        @Expose
        @SerializedName("taskResult")
        public int taskResult;

        /**
         * Declared as Object, but the constructor only ever sets it to a JsonObject.
         */
        @Expose
        @SerializedName("templateInfo")
        @Nullable
        public Object templateInfo;

        @Expose
        @SerializedName("interceptInfo")
        @Nullable
        public Object interceptInfo;
    }
}
