/*
 * Collects the parts of one statistics event on a mutable builder, then turns them into a
 * ReportEvent that writes to a statistics Channel. A builder takes a page key, optional cid and
 * bid, a params map, and parallel key and value arrays. build() checks the id prefixes, folds the
 * arrays into params, adds base params from the StatisticsHolder config, and hands the fields to
 * an OceanEvent. The event keeps the builder's params map itself rather than a copy, so later
 * changes to that map reach the event. Separate static helpers configure a page and write page
 * views with extra params.
 */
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
 * by channelName, or through DEFAULT_CHANNEL when none is set. OceanTracker is the same builder under
 * the name most screens use; the other names of its methods below are the ones their callers use.
 */
public class OceanBuilder {
    /**
     * Key under which build() nests the map made from customKeys and customValues.
     */
    public static final String CUSTOM_KEY = "custom";
    /**
     * Used when an event's channelName is null, for every writePageView, and for pages set up
     * through configurePage.
     */
    public static final String DEFAULT_CHANNEL = "waimai_e";
    /**
     * send() compares only against EVENT_VIEW, so any non-null type other than EVENT_VIEW is sent
     * as a click.
     */
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_VIEW = "view";
    /**
     * Robust patch hook: while a patch is loaded for a method, the PatchProxy check at the top of
     * that method runs the patch and returns its result instead of running the body. Each method
     * uses its own id string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String pageKey, cid, bid;
    /**
     * Starts as an empty map, but withParams can replace it with the caller's own map or with
     * null; see mergeParams.
     */
    public Map<String, Object> params = new HashMap<>();

    public String channelName;
    /**
     * EVENT_CLICK or EVENT_VIEW, chosen by click()/view() and their other names. While null,
     * send() decides by the bid: one ending in "_mv" is a module view, any other a click.
     */
    public String eventType;
    /**
     * Parallel to values: build() pairs keys[i] with values[i] into params.
     */
    public String[] keys;
    public Object[] values;
    /**
     * Like keys and values, but build() puts these pairs into a nested map under CUSTOM_KEY.
     */
    public String[] customKeys;
    public Object[] customValues;

    static {
        Paladin.record(3543373790403436648L);
    }

    /**
     * The page key object is turned into a string by AppUtil.generatePageInfoKey before the
     * builder stores it; cid and bid stay null until set.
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

    // Other names of forPage, forPageWithCid and forPageWithIds used by callers.

    public static OceanBuilder create(Object pageInfoKey) {
        return forPage(pageInfoKey);
    }

    public static OceanBuilder with(Object pageInfoKey) {
        return forPage(pageInfoKey);
    }

    public static OceanBuilder from(Object pageInfoKey) {
        return forPage(pageInfoKey);
    }

    public static OceanBuilder event(Object pageInfoKey) {
        return forPage(pageInfoKey);
    }

    public static OceanBuilder with(Object pageInfoKey, String cid) {
        return forPageWithCid(pageInfoKey, cid);
    }

    public static OceanBuilder withCid(Object pageInfoKey, String cid) {
        return forPageWithCid(pageInfoKey, cid);
    }

    public static OceanBuilder page(Object pageInfoKey, String cid) {
        return forPageWithCid(pageInfoKey, cid);
    }

    public static OceanBuilder of(Object pageInfoKey, String cid) {
        return forPageWithCid(pageInfoKey, cid);
    }

    public static OceanBuilder create(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder a(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder with(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder withEvent(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder event(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder createEvent(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder newEvent(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder obtain(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder of(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder build(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    public static OceanBuilder track(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid);
    }

    /**
     * A builder whose event is sent as a module click.
     */
    public static OceanBuilder click(Object pageInfoKey, String cid, String bid) {
        // A later asView() on the returned builder still overrides this type, because the last
        // setEventType wins.
        return forPageWithIds(pageInfoKey, cid, bid).setEventType(EVENT_CLICK);
    }

    public static OceanBuilder clickEvent(Object pageInfoKey, String cid, String bid) {
        return click(pageInfoKey, cid, bid);
    }

    public static OceanBuilder createClickEvent(Object pageInfoKey, String cid, String bid) {
        return click(pageInfoKey, cid, bid);
    }

    public static OceanBuilder trackClick(Object pageInfoKey, String cid, String bid) {
        return click(pageInfoKey, cid, bid);
    }

    /**
     * A builder whose event is sent as a module view.
     */
    public static OceanBuilder view(Object pageInfoKey, String cid, String bid) {
        return forPageWithIds(pageInfoKey, cid, bid).setEventType(EVENT_VIEW);
    }

    /**
     * Returns a new map on each call, filled only by the StatisticsHolder config, and empty when
     * no config is set.
     */
    public static Map<String, Object> getBaseParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "70aa4e976d8062d3c33dd0f29c39ab9a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "70aa4e976d8062d3c33dd0f29c39ab9a");
        }
        return enrichBaseParams(new HashMap<String, Object>());
    }

    /**
     * Like getBaseParams, but the config fills the map through addExtraParams.
     */
    public static Map<String, Object> getExtraParams() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e90f1742b2bfb27161297543fc9c36a2", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e90f1742b2bfb27161297543fc9c36a2");
        }
        return enrichExtraParams(new HashMap<String, Object>());
    }

    /**
     * Fills params in place and returns that same map, or a new one when params is null, so
     * callers must use the returned map.
     */
    private static Map<String, Object> enrichBaseParams(@Nullable Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "a7965c8f784b8bd7f83d85e5f30335ca", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "a7965c8f784b8bd7f83d85e5f30335ca");
        }
        if (params == null) {
            params = new HashMap<>();
        }

        // Without a config the map comes back unchanged.
        if (StatisticsHolder.getConfig() != null) {
            StatisticsHolder.getConfig().addBaseParams(params);
        }
        return params;
    }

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
     * Registers a page with Statistics: its name, its params plus extra params as the val-lab, and
     * its default channel.
     */
    private static void applyPageConfig(Object pageKey, String title, String channelName, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, channelName, params}, null, changeQuickRedirect, true, "6c8456eb01e490bc54f7a0e2389e284b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, channelName, params}, null, changeQuickRedirect, true, "6c8456eb01e490bc54f7a0e2389e284b");
            return;
        }
        // A non-null params map passed in is filled in place with the extra params.
        Map<String, Object> enrichedParams = enrichExtraParams(params);
        Statistics.resetPageName(AppUtil.generatePageInfoKey(pageKey), title);
        Statistics.setValLab(AppUtil.generatePageInfoKey(pageKey), enrichedParams);
        // A null or empty channelName falls back to DEFAULT_CHANNEL; configurePage always passes
        // null, so pages set up there get the default channel.
        if (!TextUtils.isEmpty(channelName)) {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(pageKey), channelName);
        } else {
            Statistics.setDefaultChannelName(AppUtil.generatePageInfoKey(pageKey), DEFAULT_CHANNEL);
        }
    }

    /**
     * Writes a page view on DEFAULT_CHANNEL only, with the caller's params plus the extra params;
     * the page-view aliases below pass their cid as the title.
     */
    public static void writePageView(Object pageKey, String title, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "5b8cedef2926f33fb48ef9d3b4f79876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "5b8cedef2926f33fb48ef9d3b4f79876");
            return;
        }
        Map<String, Object> enrichedParams = enrichExtraParams(params);
        String pageInfoKey = AppUtil.generatePageInfoKey(pageKey);
        Channel channel = Statistics.getChannel(DEFAULT_CHANNEL);
        // Without a default channel the view is dropped and only a log line is written; nothing is
        // thrown.
        if (channel != null) {
            channel.writePageView(pageInfoKey, title, enrichedParams);
        } else {
            AppLogger.logInfo("OceanBuilder", "channel null");
        }
    }

    public static void configurePage(Object pageKey, String title, Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "557f44bd6c7d6484164e477fed5ffd3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title, params}, null, changeQuickRedirect, true, "557f44bd6c7d6484164e477fed5ffd3b");
        } else {
            applyPageConfig(pageKey, title, null, params);
        }
    }


    /**
     * Same as configurePage with no params of its own, so the page still gets the extra params
     * from the config.
     */
    public static void configurePageName(Object pageKey, String title) {
        if (PatchProxy.isSupport(new Object[]{pageKey, title}, null, changeQuickRedirect, true, "57355d51b86af638c107e5c6831b8527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageKey, title}, null, changeQuickRedirect, true, "57355d51b86af638c107e5c6831b8527");
        } else {
            configurePage(pageKey, title, null);
        }
    }

    // Other names of writePageView used by callers: the page view of pageKey under cid, with no
    // params of its own.

    public static void pageView(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void pageView(Object pageKey, String cid, Map<String, Object> params) {
        writePageView(pageKey, cid, params);
    }

    public static void trackPageView(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void reportPageView(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void track(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void trackPage(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void b(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void onPageResume(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    public static void pageResume(Object pageKey, String cid) {
        writePageView(pageKey, cid, null);
    }

    /**
     * Protected, unlike the other two constructors, so subclasses can call it; the factories pass
     * in a key already converted by generatePageInfoKey.
     */
    protected OceanBuilder(String pageKey) {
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

    public OceanBuilder setCid(String cid) {
        this.cid = cid;
        return this;
    }

    public OceanBuilder setBid(String bid) {
        this.bid = bid;
        return this;
    }

    /**
     * Merges the given map into the builder's params; mergeParams decides which map the builder
     * keeps.
     */
    public final OceanBuilder withParams(Map<String, Object> params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "bd9dfcfb7e758b3ca42f47207d12611c", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "bd9dfcfb7e758b3ca42f47207d12611c");
        }
        this.params = mergeParams(params, this.params);
        return this;
    }

    public final OceanBuilder withFields(Object... fields) {
        if (PatchProxy.isSupport(new Object[]{fields}, this, changeQuickRedirect, false, "cb09c3ef77100e1409338283eed9b863", 4611686018427387904L)) {
            return (OceanBuilder) PatchProxy.accessDispatch(new Object[]{fields}, this, changeQuickRedirect, false, "cb09c3ef77100e1409338283eed9b863");
        }
        // A null or empty argument list leaves params untouched.
        if (fields != null && fields.length > 0) {
            // values are stored under the keys field1, field2, ...
            Map<String, Object> args = new HashMap<>();
            for (int i = 0; i < fields.length; i++) {
                // For example, withFields("a", 3) adds field1="a" and field2=3; the fixed locale
                // keeps the counter digits the same on every device locale.
                args.put(String.format(Locale.CHINA, "field%d", i + 1), fields[i]);
            }
            this.params = mergeParams(args, this.params);
        }
        return this;
    }

    public OceanBuilder setKeys(String... keys) {
        this.keys = keys;
        return this;
    }

    public OceanBuilder setValues(Object... values) {
        this.values = values;
        return this;
    }

    /** Adds the entries of values as event parameters. */
    public OceanBuilder setValues(Map<String, Object> values) {
        if (values != null) {
            params.putAll(values);
        }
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

    private OceanBuilder setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    // Other names of the setters used by callers.

    public OceanBuilder cid(String cid) {
        return setCid(cid);
    }

    public OceanBuilder pageId(String cid) {
        return setCid(cid);
    }

    public OceanBuilder bid(String bid) {
        return setBid(bid);
    }

    public OceanBuilder action(String bid) {
        return setBid(bid);
    }

    public OceanBuilder eventId(String bid) {
        return setBid(bid);
    }

    public OceanBuilder keys(String... keys) {
        return setKeys(keys);
    }

    public OceanBuilder withKeys(String... keys) {
        return setKeys(keys);
    }

    public OceanBuilder values(Object... values) {
        return setValues(values);
    }

    public OceanBuilder withValues(Object... values) {
        return setValues(values);
    }

    public final OceanBuilder params(Map<String, Object> params) {
        return withParams(params);
    }

    public final OceanBuilder setParams(Map<String, Object> params) {
        return withParams(params);
    }

    /**
     * Like withParams, for a map of any value type: its entries are copied into a new map.
     */
    public final OceanBuilder withLab(Map<String, ?> lab) {
        return withParams(lab == null ? null : new HashMap<String, Object>(lab));
    }

    public final OceanBuilder withValLab(Map<String, ?> lab) {
        return withLab(lab);
    }

    // Other names of build() used by callers; the event kind stays as chosen so far.

    public final ReportEvent report() {
        return build();
    }

    public final ReportEvent prepare() {
        return build();
    }

    public final ReportEvent commit() {
        return build();
    }

    public final ReportEvent setupAdditionalInfo() {
        return build();
    }

    public final ReportEvent b() {
        return build();
    }

    /**
     * build() for an event that is sent as a module click.
     */
    public final ReportEvent click() {
        return setEventType(EVENT_CLICK).build();
    }

    public final ReportEvent asClick() {
        return click();
    }

    public final ReportEvent c() {
        return click();
    }

    /**
     * build() for an event that is sent as a module view.
     */
    public final ReportEvent asView() {
        return setEventType(EVENT_VIEW).build();
    }

    public final ReportEvent moduleView() {
        return asView();
    }

    /**
     * When dest has entries and src is non-null, src is added into dest and dest is returned;
     * otherwise src is returned as it is, even when it is null. For example, dest {a=1} with src
     * {b=2} gives dest {a=1, b=2}, while an empty dest gives back src itself, so later writes go
     * into the caller's map.
     */
    private Map<String, Object> mergeParams(Map<String, Object> src, Map<String, Object> dest) {
        if (dest != null && !dest.isEmpty() && src != null) {
            dest.putAll(src);
            return dest;
        }
        return src;
    }

    /**
     * A given cid must start with "c" and a given bid with "b", or IllegalArgumentException is
     * thrown. A blank id is sent as it is; the channel then takes the page's cid.
     */
    public final ReportEvent build() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03ab51335b88d8db11ab066aaba973af", 4611686018427387904L)) {
            return (ReportEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03ab51335b88d8db11ab066aaba973af");
        }

        // Only the first character is checked: cid "c_home" passes and "home" throws, and a null
        // or empty id skips the check.
        if (!TextUtils.isEmpty(cid) && !cid.startsWith("c")) {
            throw new IllegalArgumentException("请检查CID配置:" + cid);
        }
        if (!TextUtils.isEmpty(bid) && !bid.startsWith("b")) {
            throw new IllegalArgumentException("请检查BID配置:" + bid);
        }

        if (keys != null && keys.length > 0 && values != null && values.length > 0) {
            // A count mismatch throws only in debug mode; otherwise the shorter length wins, so 3
            // keys with 2 values store only the first two pairs and drop the third key.
            if ((keys.length != values.length) && AppLogger.isDebugMode()) {
                throw new IllegalStateException("传入的keys和values数量不一致，臣妾做不到啊");
            }
            int validLength = keys.length > values.length ? values.length : keys.length;
            for (int i = 0; i < validLength; i++) {
                params.put(keys[i], values[i]);
            }
        }

        // Both arrays must be non-empty or nothing is nested, and each build() replaces any
        // earlier custom map under CUSTOM_KEY.
        if (customKeys != null && customKeys.length > 0 && customValues != null && customValues.length > 0) {
            if ((customKeys.length != customValues.length) && AppLogger.isDebugMode()) {
                throw new IllegalStateException("传入的keys和values数量不一致，臣妾做不到啊");
            }
            int validLength = customKeys.length > customValues.length ? customValues.length : customKeys.length;
            Map<String, Object> customParams = new HashMap<>();
            for (int i = 0; i < validLength; i++) {
                customParams.put(customKeys[i], customValues[i]);
            }
            params.put(CUSTOM_KEY, customParams);
        }

        // Runs after both kinds of arrays are folded in; if params is null at this point, a new
        // map is made here.
        params = enrichBaseParams(params);

        // Ids, channel and event type set on the builder after this call do not change the event.
        return new OceanEvent(this);
    }

    /**
     * Snapshot of a builder's ids, channel, type and params; each report method writes them to the
     * channel chosen by channelOf.
     */
    private static final class OceanEvent implements ReportEvent {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String pageKey, cid, bid, channelName, eventType;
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
            this.eventType = builder.eventType;
        }

        /**
         * Leaves every field null, so send() treats such an event as a click and channelOf picks
         * DEFAULT_CHANNEL.
         */
        public OceanEvent() {
        }

        @Override
        public final void reportModelView() {
            // Only the module view is posted to a background thread, and its fields are read when
            // the task runs, not when it is posted; the other write methods run on the caller's
            // thread.
            ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {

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

        /**
         * Sends the event as the kind chosen on the builder; with none chosen, a bid ending in
         * "_mv" is sent as a module view and any other as a module click.
         */
        @Override
        public final void send() {
            // For example, with eventType EVENT_CLICK a bid of "b_list_mv" is still sent as a
            // click, while with eventType null the same bid is sent as a view.
            boolean view = eventType != null ? EVENT_VIEW.equals(eventType) : bid != null && bid.endsWith("_mv");
            if (view) {
                reportModelView();
            } else {
                reportModelClick();
            }
        }

        /**
         * report, record, commit, submit, a and b all go through send(), so they follow its choice
         * of event kind.
         */
        @Override
        public final void report() {
            send();
        }

        @Override
        public final void record() {
            send();
        }

        @Override
        public final void commit() {
            send();
        }

        @Override
        public final void submit() {
            send();
        }

        @Override
        public final void a() {
            send();
        }

        @Override
        public final void b() {
            send();
        }

        /**
         * reportClick, sendClick and click skip eventType and always send a module click.
         */
        @Override
        public final void reportClick() {
            reportModelClick();
        }

        @Override
        public final void sendClick() {
            reportModelClick();
        }

        @Override
        public final void click() {
            reportModelClick();
        }

        /**
         * reportView, sendView, view, exposure and reportExposure skip eventType and always send a
         * module view.
         */
        @Override
        public final void reportView() {
            reportModelView();
        }

        @Override
        public final void sendView() {
            reportModelView();
        }

        @Override
        public final void view() {
            reportModelView();
        }

        @Override
        public final void exposure() {
            reportModelView();
        }

        @Override
        public final void reportExposure() {
            reportModelView();
        }

        /**
         * Looked up from Statistics on every call: a null channelName picks DEFAULT_CHANNEL, any
         * other value names the channel.
         */
        @NonNull
        private Channel channelOf(OceanEvent e) {
            return e.channelName == null ? Statistics.getChannel(DEFAULT_CHANNEL) : Statistics.getChannel(channelName);
        }
    }
}
