/*
 * Collects one analytics event's pageInfoKey, cid, bid, channel and parameter map, then hands them
 * to the statistics library. The plugin calls create, sets channel directly, merges parameters
 * with addParams and then calls build. build folds any keys/values pairs into params and returns
 * an EventModel snapshot. Each of that snapshot's send methods writes one record type to the
 * channel looked up by name. Page views and page exits bypass the object and go through the two
 * static report methods.
 */
package com.sankuai.plugin.flutter_lx;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class TrackEvent {

    static {
        Paladin.record(-5848364693061520576L);
    }

    //  定义常量字符串
    public static final String WAIMAI_SOURCE = "waimai_e";
    /**
     * EventModel's constructor reads the fields through these static getters.
     */
    public static String getCid(TrackEvent trackEvent) {
        // 取值
        return trackEvent.cid;
    }

    public static String getBid(TrackEvent trackEvent) {
        // 取值
        return trackEvent.bid;
    }

    public static String getChannel(TrackEvent trackEvent) {
        // 取值
        return trackEvent.channel;
    }

    public static String getPageInfoKey(TrackEvent trackEvent) {
        // 取值
        return trackEvent.pageInfoKey;
    }

    public static Map getParams(TrackEvent trackEvent) {
        // 取值
        return trackEvent.params;
    }

    /**
     * Create an instance of biz-statistics event container
     *
     * @param biz Nullable!
     * @return TrackEvent
     */
    public static TrackEvent create(String biz, String cid, String bid) {
        // Uses the three-argument constructor, so biz becomes pageInfoKey and channel stays null
        // until the caller assigns it.
        return new TrackEvent(biz, cid, bid);
    }

    /**
     * Lets build hand out a usable map even when addParams has stored a null.
     */
    private static Map<String, Object> emptyIfNull(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        return params;
    }

    public static void reportPageView(String pageInfoKey,String cid, String channel,Map<String, Object> params) {

        // A null or empty channel is replaced by "", so getChannel always receives a non-null name
        // here.
        if(TextUtils.isEmpty(channel)){
            channel="";
        }
        Statistics.getChannel(channel).writePageView(pageInfoKey,cid,params);
    }

    public static void reportPageDisappear(String pageInfoKey,String cid, String channel,Map<String, Object> params) {

        if(TextUtils.isEmpty(channel)){
            channel="";
        }
        Statistics.getChannel(channel).writePageDisappear(pageInfoKey,cid,params);
    }

    public String pageInfoKey;
    public String cid;
    public String bid;
    public String channel;
    /**
     * Starts empty rather than null, and mergeMaps uses that emptiness to decide whether to merge
     * into it or replace it.
     */
    public Map<String, Object> params = new HashMap<>();
    /**
     * keys与values按下标配对,在build时写入params
     */
    public String[] keys;
    /**
     * build pairs only the first min(keys.length, values.length) entries of the two arrays.
     */
    public Object[] values;

    private TrackEvent(String biz) {
        pageInfoKey = biz;
    }

    private TrackEvent(String biz, String cid) {
        pageInfoKey = biz;
        this.cid = cid;
    }

    private TrackEvent(String biz, String cid, String bid) {
        pageInfoKey = biz;
        this.cid = cid;
        this.bid = bid;
    }

    private TrackEvent setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    private TrackEvent setCid(String cid) {
        this.cid = cid;
        return this;
    }

    private TrackEvent setBid(String bid) {
        this.bid = bid;
        return this;
    }

    /**
     * Add additional params to the TrackEvent
     *
     * @param additionalParams Nullable
     * @return the instance itself
     */

    public TrackEvent addParams(Map<String, Object> additionalParams) {
        // On a fresh event params is empty, so mergeMaps returns the incoming map itself and
        // params becomes the caller's map object. When params already has entries, the incoming
        // ones are copied in and win on duplicate keys: {a:1} plus {a:2,b:3} gives {a:2,b:3}.
        params = mergeMaps(additionalParams, params);
        return this;
    }

    /**
     * string field with the serial number suffix
     *
     * @param fieldValues
     * @return
     */
    private TrackEvent addFieldValues(Object... fieldValues) {
        if (fieldValues != null && fieldValues.length > 0) {
            Map<String, Object> map = new HashMap<>();
            for (int i = 0; i < fieldValues.length; i++) {
                // Numbering starts at 1: values ("x", "y") become field1=x and field2=y, and these
                // are then merged over the existing params.
                map.put(String.format(Locale.CHINA, "field%d", i + 1), fieldValues[i]);
            }
            params = mergeMaps(map, params);
        }
        return this;
    }

    private TrackEvent setKeys(String... keys) {
        this.keys = keys;
        return this;
    }

    private TrackEvent setValues(Object... values) {
        this.values = values;
        return this;
    }

    private Map<String, Object> mergeMaps(Map<String, Object> additionalParams, Map<String, Object> originParams) {
        // Merges into originParams only when it has entries and there is a map to add; otherwise
        // the additional map, possibly null, is returned unchanged.
        if (originParams != null && !originParams.isEmpty() && additionalParams != null) {
            originParams.putAll(additionalParams);
            additionalParams = originParams;
        }
        return additionalParams;
    }

    public final CompatMRNScene build() {
        if (keys != null && keys.length > 0 && values != null && values.length > 0) {
            int keyCount = keys.length;
            int valueCount = values.length;
            // Pairing stops at the shorter array: 3 keys and 2 values give a count of 2, so the
            // third key is dropped.
            int count = keyCount > valueCount ? valueCount : keyCount;
            for (int i = 0; i < count; i++) {
                params.put(keys[i], values[i]);
            }
        }
        Map<String, Object> map = params;
        // Normalises params to an empty map before the snapshot is taken.
        params = emptyIfNull(map);
        // The EventModel receives the same params map object, not a copy.
        return new EventModel(this);
    }

    private static final class EventModel implements CompatMRNScene{

        public String cid;

        public String bid;

        public String channel;

        public String pageInfoKey;

        public Map<String, Object> params;

        /**
         * Copies the String fields at build time, so later changes to the TrackEvent's cid, bid,
         * channel or pageInfoKey do not reach this model.
         */
        private EventModel(TrackEvent trackEvent) {
            cid = TrackEvent.getCid(trackEvent);
            bid = TrackEvent.getBid(trackEvent);
            channel = TrackEvent.getChannel(trackEvent);
            pageInfoKey = TrackEvent.getPageInfoKey(trackEvent);
            params = TrackEvent.getParams(trackEvent);
        }

        /**
         * Leaves every field null, including channel.
         */
        public EventModel() {
        }

        @Override
        public final void sendView() {
            // All send methods pass their arguments in the order pageInfoKey, bid, params, cid and
            // differ only in which Channel write method they call.
            statisticsChannel().writeModelView(pageInfoKey, bid, params, cid);
        }

        @Override
        public final void sendClick() {
            statisticsChannel().writeModelClick(pageInfoKey, bid, params, cid);
        }

        @Override
        public final void sendEdit() {
            statisticsChannel().writeModelEdit(pageInfoKey, bid, params, cid);
        }

        @Override
        public final void sendBizOrder() {
            statisticsChannel().writeBizOrder(pageInfoKey, bid, params, cid);
        }

        @Override
        public final void sendBizPay() {
            statisticsChannel().writeBizPay(pageInfoKey, bid, params, cid);
        }

        @Override
        public final void sendSystemCheck() {
            statisticsChannel().writeSystemCheck(pageInfoKey, bid, params, cid);
        }

        private Channel statisticsChannel() {
            // Looks the channel up by name on each send; unlike the static report methods, it does
            // not turn a null or empty name into "".
            return Statistics.getChannel(channel);
        }


    }
}
