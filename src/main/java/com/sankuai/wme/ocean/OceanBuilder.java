package com.sankuai.wme.ocean;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds statistics events for one page. The event from build() reports through the channel named
 * by channelName, or through DEFAULT_CHANNEL when none is set.
 */
public final class OceanBuilder {
    public static final String CUSTOM_KEY = "custom";
    public static final String DEFAULT_CHANNEL = "waimai_e";
    public static ChangeQuickRedirect changeQuickRedirect;
    public String pageKey, cid, bid;
    public Map<String, Object> params = new HashMap<>();

    public String channelName;
    public String[] keys;
    public Object[] values;
    public String[] customKeys;
    public Object[] customValues;

    static {
        Paladin.record(3543373790403436648L);
    }

    /**
     * The page object is converted once to its page info key; the builder keeps that key, not the
     * object.
     */
    public static OceanBuilder forPage(Object pageInfoKey) {
        if (PatchProxy.isSupport(new Object[]{pageInfoKey}, null, changeQuickRedirect, true, "a84f513e872cfc15e66465935a39de22", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{pageInfoKey}, null, changeQuickRedirect, true, "a84f513e872cfc15e66465935a39de22");
        }
        return new OceanBuilder(AppUtil.generatePageInfoKey(pageInfoKey));
    }

    public static OceanBuilder forPageWithCid(Object pageInfoKey, String cid) {
        if (PatchProxy.isSupport(new Object[]{pageInfoKey, cid}, null, changeQuickRedirect, true, "f17a9d440ee903ee0cabe055c1de39c5", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{pageInfoKey, cid}, null, changeQuickRedirect, true, "f17a9d440ee903ee0cabe055c1de39c5");
        }
        return new OceanBuilder(AppUtil.generatePageInfoKey(pageInfoKey), cid);
    }

    public static OceanBuilder forPageWithIds(Object pageInfoKey, String cid, String bid) {
        if (PatchProxy.isSupport(new Object[]{pageInfoKey, cid, bid}, null, changeQuickRedirect, true, "2c6202fc01fd3c4c72d987c8ab47d1bc", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{pageInfoKey, cid, bid}, null, changeQuickRedirect, true, "2c6202fc01fd3c4c72d987c8ab47d1bc");
        }
        return new OceanBuilder(AppUtil.generatePageInfoKey(pageInfoKey), cid, bid);
    }

    /**
     * Returns a new map on each call, filled by the configured environment when one is held, else
     * empty.
     */
    public static Map<String, Object> getBaseParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70aa4e976d8062d3c33dd0f29c39ab9a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70aa4e976d8062d3c33dd0f29c39ab9a");
        }
        return enrichBaseParams(new HashMap<String, Object>());
    }

    public static Map<String, Object> getExtraParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e90f1742b2bfb27161297543fc9c36a2", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e90f1742b2bfb27161297543fc9c36a2");
        }
        return enrichExtraParams(new HashMap<String, Object>());
    }

    /**
     * Hands params to the config to add base params and returns that same map; a null map is
     * replaced by a new one. With no config held, the map comes back unchanged.
     */
    private static Map<String, Object> enrichBaseParams(@Nullable Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "a7965c8f784b8bd7f83d85e5f30335ca", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "a7965c8f784b8bd7f83d85e5f30335ca");
        }
        if (params == null) {
            params = new HashMap<>();
        }

        if (StatisticsHolder.getConfig() != null) {
            StatisticsHolder.getConfig().addBaseParams(params);
        }
        return params;
    }

    /**
     * Same contract as enrichBaseParams, but for the extra params.
     */
    private static Map<String, Object> enrichExtraParams(@Nullable Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "a24543be4cd32480e9a964b94fc02af6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "a24543be4cd32480e9a964b94fc02af6");
        }
        if (params == null) {
            params = new HashMap<>();
        }

        if (StatisticsHolder.getConfig() != null) {
            StatisticsHolder.getConfig().addExtraParams(params);
        }
        return params;
    }

    /**
     * A null or empty channelName falls back to DEFAULT_CHANNEL. When params is not null, the
     * caller's own map is handed to the config for the extra params.
     */
    private static void applyPageConfig(Object pageKey, String title, String channelName, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, channelName, params}, null, changeQuickRedirect, true, "6c8456eb01e490bc54f7a0e2389e284b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, channelName, params}, null, changeQuickRedirect, true, "6c8456eb01e490bc54f7a0e2389e284b");
            return;
        }
        Map<String, Object> enrichedParams = enrichExtraParams(params);
        Statistics.resetPageName(AppUtil.generatePageInfoKey(pageKey), title);
        Statistics.setValLab(AppUtil.generatePageInfoKey(pageKey), enrichedParams);
        if (!TextUtils.isEmpty(channelName)) {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(pageKey), channelName);
        } else {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(pageKey), DEFAULT_CHANNEL);
        }
    }

    /**
     * Always writes to DEFAULT_CHANNEL. If that channel is not available, the page view is dropped
     * and only a log line is written.
     */
    public static void writePageView(Object pageKey, String title, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "5b8cedef2926f33fb48ef9d3b4f79876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "5b8cedef2926f33fb48ef9d3b4f79876");
            return;
        }
        Map<String, Object> enrichedParams = enrichExtraParams(params);
        String pageInfoKey = AppUtil.generatePageInfoKey(pageKey);
        Channel channel = Statistics.getChannel(DEFAULT_CHANNEL);
        if (channel != null) {
            channel.writePageView(pageInfoKey, title, enrichedParams);
        } else {
            AppLogger.logInfo("OceanBuilder", "channel null");
        }
    }

    /**
     * Passes no channel name, so the page is always set to DEFAULT_CHANNEL.
     */
    public static void configurePage(Object pageKey, String title, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "557f44bd6c7d6484164e477fed5ffd3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "557f44bd6c7d6484164e477fed5ffd3b");
        } else {
            applyPageConfig(pageKey, title, null, params);
        }
    }


    /**
     * A null params map makes applyPageConfig start from a new map holding only the extra params.
     */
    public static void configurePageName(Object pageKey, String title) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title}, null, changeQuickRedirect, true, "57355d51b86af638c107e5c6831b8527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title}, null, changeQuickRedirect, true, "57355d51b86af638c107e5c6831b8527");
        } else {
            configurePage(pageKey, title, null);
        }
    }

    private OceanBuilder(String pageKey) {
        this.pageKey = pageKey;
    }

    private OceanBuilder(String pageKey, String cid) {
        this.pageKey = pageKey;
        this.cid = cid;
    }

    private OceanBuilder(String pageKey, String cid, String bid) {
        this.pageKey = pageKey;
        this.cid = cid;
        this.bid = bid;
    }

    private OceanBuilder setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    private OceanBuilder setCid(String cid) {
        this.cid = cid;
        return this;
    }

    private OceanBuilder setBid(String bid) {
        this.bid = bid;
        return this;
    }

    /**
     * Entries from params overwrite same-named keys already held. If nothing is held yet, the
     * given map itself becomes params, so later puts in build() also change the caller's map.
     */
    public final OceanBuilder withParams(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "bd9dfcfb7e758b3ca42f47207d12611c", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "bd9dfcfb7e758b3ca42f47207d12611c");
        }
        this.params = mergeParams(params, this.params);
        return this;
    }

    /**
     * Null or empty fields leave params unchanged. Later calls override field keys of the same
     * name: two calls with one field each both write field1, and the second wins.
     */
    public final OceanBuilder withFields(Object... fields) {
        if (PatchProxy.isSupport(new Object[]{fields}, this, changeQuickRedirect, false, "cb09c3ef77100e1409338283eed9b863", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{fields}, this, changeQuickRedirect, false, "cb09c3ef77100e1409338283eed9b863");
        }
        if (fields != null && fields.length > 0) {
            // values are stored under the keys field1, field2, ...
            Map<String, Object> args = new HashMap<>();
            for (int i = 0; i < fields.length; i++) {
                // Locale.CHINA fixes the digit format, so the keys do not depend on the device
                // locale.
                args.put(String.format(Locale.CHINA, "field%d", i + 1), fields[i]);
            }
            this.params = mergeParams(args, this.params);
        }
        return this;
    }

    private OceanBuilder setKeys(String... keys) {
        this.keys = keys;
        return this;
    }

    private OceanBuilder setValues(Object... values) {
        this.values = values;
        return this;
    }

    private OceanBuilder setCustomKeys(String... customKeys) {
        this.customKeys = customKeys;
        return this;
    }

    private OceanBuilder setCustomValues(Object... customValues) {
        this.customValues = customValues;
        return this;
    }

    /**
     * Copies src into dest and returns dest when dest already has entries; otherwise returns src
     * as is. A null src therefore always yields null.
     */
    private Map<String, Object> mergeParams(Map<String, Object> src, Map<String, Object> dest) {
        if (dest != null && !dest.isEmpty() && src != null) {
            dest.putAll(src);
            return dest;
        }
        return src;
    }

    /**
     * cid must start with "c" and bid with "b", or IllegalArgumentException is thrown. Both must
     * also be non-null, since startsWith is called on them.
     */
    public final ReportEvent build() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03ab51335b88d8db11ab066aaba973af", 4611686018427387904L)) {
            return (ReportEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03ab51335b88d8db11ab066aaba973af");
        }

        if (!cid.startsWith("c")) {
            throw new IllegalArgumentException("请检查CID配置:" + cid);
        }
        if (!bid.startsWith("b")) {
            throw new IllegalArgumentException("请检查BID配置:" + bid);
        }

        // Pairs are added only when both keys and values are non-empty.
        if (keys != null && keys.length > 0 && values != null && values.length > 0) {
            // A length mismatch throws only in debug mode. Otherwise the pairs are cut to the
            // shorter array: three keys and two values give two entries, and the third key is
            // ignored.
            if ((keys.length != values.length) && AppLogger.isDebugMode()) {
                throw new IllegalStateException("传入的keys和values数量不一致，臣妾做不到啊");
            }
            int validLength = keys.length > values.length ? values.length : keys.length;
            for (int i = 0; i < validLength; i++) {
                params.put(keys[i], values[i]);
            }
        }

        if (customKeys != null && customKeys.length > 0 && customValues != null && customValues.length > 0) {
            if ((customKeys.length != customValues.length) && AppLogger.isDebugMode()) {
                throw new IllegalStateException("传入的keys和values数量不一致，臣妾做不到啊");
            }
            int validLength = customKeys.length > customValues.length ? customValues.length : customKeys.length;
            Map<String, Object> customParams = new HashMap<>();
            for (int i = 0; i < validLength; i++) {
                customParams.put(customKeys[i], customValues[i]);
            }
            // The custom pairs go in as one nested map under CUSTOM_KEY, replacing any value
            // already stored there.
            params.put(CUSTOM_KEY, customParams);
        }

        // Base params are added last, after the key and custom pairs, so the config sees the final
        // map.
        params = enrichBaseParams(params);

        // The event shares the builder's params map rather than copying it.
        return new OceanEvent(this);
    }

    /**
     * Holds the ids and params captured at build() and writes them to the statistics channel.
     */
    private static final class OceanEvent implements ReportEvent {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String pageKey, cid, bid, channelName;
        public Map<String, Object> params;

        private OceanEvent(OceanBuilder builder) {
            if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "7d6833ac59013daa5f165ae9ab195890", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "7d6833ac59013daa5f165ae9ab195890");
                return;
            }
            this.cid = builder.cid;
            this.bid = builder.bid;
            this.channelName = builder.channelName;
            this.pageKey = builder.pageKey;
            this.params = builder.params;
        }

        public OceanEvent() {
        }

        @Override
        public final void reportModelView() {
            // Only the model view is posted to a background thread; the other reports run on the
            // caller's thread.
            ThreadManager.a().a(ThreadManager.ThreadType.BACKGROUND, new Runnable() {

                @Override
                public final void run() {
                    channelOf(OceanEvent.this).writeModelView(pageKey, bid, params, cid);
                }
            });
        }

        @Override
        public final void reportModelClick() {
            channelOf(this).writeModelClick(pageKey, bid, params, cid);
        }

        @Override
        public final void reportModelEdit() {
            channelOf(this).writeModelEdit(pageKey, bid, params, cid);
        }

        @Override
        public final void reportBizOrder() {
            channelOf(this).writeBizOrder(pageKey, bid, params, cid);
        }

        @Override
        public final void reportBizPay() {
            channelOf(this).writeBizPay(pageKey, bid, params, cid);
        }

        @Override
        public final void reportSystemCheck() {
            channelOf(this).writeSystemCheck(pageKey, bid, params, cid);
        }

        @NonNull
        private Channel channelOf(OceanEvent e) {
            // A null channelName selects DEFAULT_CHANNEL.
            return e.channelName == null ? Statistics.getChannel(DEFAULT_CHANNEL) : Statistics.getChannel(channelName);
        }
    }
}
