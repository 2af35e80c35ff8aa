/*
 * Keeps the settings, counters and small records of one module in a single named key-value store,
 * one getter and setter pair per setting. Plain values are kept as strings, ints or longs. Beans
 * and maps are turned into JSON by the shared Gson instance, through TypeTokenAdapter, which the
 * store calls in both directions. Some keys are fixed, while others are built from a prefix plus a
 * caller-supplied suffix, such as a rule, a pid or a day. Every accessor first asks PatchProxy
 * whether to divert the call; only if it declines does the accessor touch the store.
 */
package com.meituan.android.hades.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.impl.windcontrol.RiskControlHpcConfig;
import com.meituan.android.hades.report.bean.EventBean;
import com.meituan.android.hades.report.bean.WhiteReportProductLinkBean;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Final class that is never instantiated here. Its state is the two static fields below, and the
 * persisted data lives in the external store.
 */
public final class HadesConfigStorage {

    /**
     * Starts as null and is read by every guarded accessor. Each method copies it into a local
     * first, so that isSupport and accessDispatch see the same reference even if the field changes
     * between the two calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every JSON read and write in this class. It is assigned once, in the static
     * initializer, so it is set before any accessor can run.
     */
    public static final Gson gson;
    /**
     * Holds one whole WhiteReportProductLinkBean as a JSON string, written and read through
     * TypeTokenAdapter, rather than as separate fields.
     */
    public static final String WHITE_REPORT_PRODUCT_LINK_KEY = "white_report_product_link";
    /**
     * Within this class the key is only ever read, by getReportEnableWhite; no setter for it
     * appears here.
     */
    public static final String REPORT_ENABLE_WHITE_KEY = "key_report_enable_white";
    /**
     * The white and black log settings below are opaque strings to this class. Any list format
     * inside them is parsed by the caller, not here.
     */
    public static final String REPORT_LOG_WHITE_KEY = "key_report_log_white";
    public static final String REPORT_LOG_BLACK_KEY = "key_report_log_black";
    /**
     * Sample whitelist and blacklist use separate keys from the plain log lists, so the two pairs
     * can be changed on their own.
     */
    public static final String REPORT_LOG_FOR_SAMPLE_WHITE_KEY = "key_report_log_for_sample_white";
    public static final String REPORT_LOG_FOR_SAMPLE_BLACK_KEY = "key_report_log_for_sample_black";
    // 合并上报间隔
    public static final String MERGE_REPORT_INTERVAL_KEY = "key_merge_report_interval";
    /**
     * Filter data and its switch sit under two keys, so the switch can be flipped without
     * rewriting the data string.
     */
    public static final String PRODUCT_LINK_CACHE_FILTER_DATA_KEY = "key_product_link_cache_filter_data";
    public static final String PRODUCT_LINK_CACHE_FILTER_SWITCH_KEY = "key_product_link_cache_filter_switch";
    /**
     * Unlike most string settings here, its getter falls back to "0" rather than "" when the key
     * is absent.
     */
    public static final String CUSTOM_CACHE_PARSE_FLAG_KEY = "key_custom_cache_parse_flag";
    /**
     * Regex text and its on/off switch are stored separately. The regex is never compiled here, so
     * an invalid pattern is only noticed by whoever reads it.
     */
    public static final String REPORT_LOG_WHITE_REGEX_KEY = "key_report_log_white_regex";
    public static final String REPORT_LOG_WHITE_REGEX_SWITCH_KEY = "key_report_log_white_regex_switch";
    /**
     * Frequency switch and frequency data follow the same split as the cache filter keys above.
     */
    public static final String PRODUCT_LINK_FREQUENCY_SWITCH_KEY = "key_product_link_frequency_switch";
    public static final String PRODUCT_LINK_FREQUENCY_DATA_KEY = "key_product_link_frequency_data";
    // 每个规则的时间单独保存在一个key里
    public static final String PRODUCT_LINK_TYPE_FREQUENCY_KEY = "key_product_link_type_frequency";
    public static final String AUTO_ID_SWITCH_KEY = "key_auto_id_switch";
    /**
     * Readable from outside through getHadesTrafficPatternConfig. Within this file it is written
     * only by the private setTrafficPatternConfig.
     */
    public static final String TRAFFIC_PATTERN_CONFIG_KEY = "key_hades_traffic_pattern_config";
    /**
     * Prefix for EventBean records. The caller's key is appended directly, with no separator, so
     * the caller's keys must not collide once joined.
     */
    public static final String OCCUR_EVENT_KEY = "key_hades_occur_event";
    /**
     * Same scheme as OCCUR_EVENT_KEY, but kept as a separate family of keys.
     */
    public static final String SUCCESS_EVENT_KEY = "key_hades_success_event";
    // 风控
    public static final String RISK_CONTROL_HPC_KEY = "key_risk_control_hpc";
    /**
     * Each of the three counter prefixes is joined as prefix + "_" + today + "_" + rule. Which one
     * is used depends on the type argument of getCounterMap and setCounterMap.
     */
    public static final String PRODUCT_LINK_COUNTER_KEY = "key_product_link_counter";
    public static final String REPORT_LOG_COUNTER_KEY = "key_report_log_counter";
    public static final String REPORT_SAMPLE_COUNTER_KEY = "key_report_sample_counter";
    // 默认值为空字符串
    public static final String SWITCH_OLD_NET_HOST_KEY = "key_switch_old_net_host";
    // 默认值为0
    public static final String ALARM_SET_LAST_TIME_KEY = "key_alarm_set_last_time";
    // 默认值为“”
    public static final String ALARM_SET_EVENT_KEY = "key_alarm_set_event";
    // 默认值为0
    public static final String ALARM_HIGH_FREQ_COUNT_KEY = "key_alarm_high_freq_count";
    // 默认值为0
    public static final String WAKE_LOCK_ACQUIRE_LAST_TIME_KEY = "key_wake_lock_acquire_last_time";
    // 默认值为“”
    public static final String WAKE_LOCK_ACQUIRE_EVENT_KEY = "key_wake_lock_acquire_event";
    // 默认值为0
    public static final String WAKE_LOCK_HIGH_FREQ_COUNT_KEY = "key_wake_lock_high_freq_count";
    // 默认值为0
    public static final String HW_CONTAINER_KILLED_PID_KEY = "key_hw_container_killed_pid";
    // 默认值为0
    public static final String HW_CONTAINER_RECORD_TIME_KEY = "key_hw_container_record_time_";
    // 默认值为0
    public static final String HW_CONTAINER_COUNT_KEY = "key_hw_container_count_";

    /**
     * Lets the store turn typed objects into strings and back. Serialization goes through
     * toJsonString, and deserialization goes through parseJson with the token's full generic type.
     */
    public static final class TypeTokenAdapter<T> implements ObjectStringConverter<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Holds the full generic type, for example Map<String, Integer>, which a plain Class
         * object would lose. Callers pass an anonymous TypeToken subclass for this reason.
         */
        public TypeToken<T> typeToken;

        /**
         * No null check. A null token only fails later, at getType() inside deserializeFromString.
         */
        public TypeTokenAdapter(TypeToken<T> typeToken) {
            this.typeToken = typeToken;
        }

        @Override
        public final T deserializeFromString(String str) {
            // Any exception from Gson becomes null here instead of propagating. The cast to T is
            // unchecked, so a wrong token shows up later as a ClassCastException where the result
            // is used.
            return (T) parseJson(str, typeToken.getType());
        }

        @Override
        public final String serializeAsString(T object) {
            // Not wrapped in a try block, unlike the read path, so a Gson failure while writing
            // propagates to the store's caller.
            return toJsonString(object);
        }
    }

    static {
        // Runs once when the class loads. It passes a fixed constant to Paladin.record, then
        // builds the Gson instance.
        Paladin.record(2210487017490694168L);
        gson = new Gson();
    }

    /**
     * Returns Object, so callers must cast. Both malformed JSON and JSON that Gson turns into null
     * arrive as null, and the two cases cannot be told apart.
     */
    public static Object parseJson(String jsonStr, Type typeRefClass) {
        return safeFromJson(jsonStr, typeRefClass);
    }

    /**
     * Looks the store up again on each call instead of caching it. Every key in this class lives
     * in the one store named "hades", opened with mode 2.
     */
    private static CIPStorageCenter getStorage(Context context) {
        return CIPStorageCenter.instance(context, "hades", 2);
    }

    /**
     * Catches Exception only. An Error raised inside Gson still propagates. The generic T is
     * inferred from the call site, with no runtime check.
     */
    private static <T> T safeFromJson(String jsonStr, Type typeRefClass) {
        try {
            return gson.fromJson(jsonStr, typeRefClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same body as toJsonString. It has no exception handling.
     */
    private static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Stores the whole bean under one key. A later call replaces the earlier JSON, with no merging
     * of fields.
     */
    public static void setWhiteReportProductLink(Context context, WhiteReportProductLinkBean whiteProductIdBean) {
        Object[] objArr = {context, whiteProductIdBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If isSupport returns true for the packed arguments, its own string constant and the
        // fixed flag, the call is diverted to accessDispatch and the storage write below never
        // runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "def681082ed18e0b32feda6b518f9954", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "def681082ed18e0b32feda6b518f9954");
            return;
        }
        // The trailing {} creates an anonymous TypeToken subclass, which is what lets Gson recover
        // WhiteReportProductLinkBean at runtime.
        getStorage(context)
                .setObject(WHITE_REPORT_PRODUCT_LINK_KEY, whiteProductIdBean, new TypeTokenAdapter<WhiteReportProductLinkBean>(new TypeToken<WhiteReportProductLinkBean>() {
                }));
    }

    /**
     * Returns null when nothing is stored or when the stored JSON cannot be parsed, because the
     * default passed to getObject is null.
     */
    public static WhiteReportProductLinkBean getWhiteReportProductLink(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "83ac713ab8695191d06d72fae8822511", 4611686018427387904L)) {
            // For getters, the diverted result is cast to the return type and returned in place of
            // the stored value.
            return (WhiteReportProductLinkBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "83ac713ab8695191d06d72fae8822511");
        }
        return getStorage(context)
                .getObject(WHITE_REPORT_PRODUCT_LINK_KEY, new TypeTokenAdapter<WhiteReportProductLinkBean>(new TypeToken<WhiteReportProductLinkBean>() {
                }), (WhiteReportProductLinkBean) null);
    }

    /**
     * Returns "" when the key is absent, so callers can test for an empty string instead of null.
     */
    public static String getReportEnableWhite(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "075a224dbe8da7d5f284e952239ec869", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "075a224dbe8da7d5f284e952239ec869");
        }
        return getStorage(context).getString(REPORT_ENABLE_WHITE_KEY, "");
    }

    /**
     * Reads the value setReportLogWhite writes. Absent means "".
     */
    public static String getReportLogWhite(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "beabf7f16ab4633f584b3bfccb4d2f24", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "beabf7f16ab4633f584b3bfccb4d2f24");
        }
        return getStorage(context).getString(REPORT_LOG_WHITE_KEY, "");
    }

    /**
     * Counterpart of setReportLogForSampleWhite, with the same "" default.
     */
    public static String getReportLogForSampleWhite(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "970ef4596afde10da47b4fc03261d79f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "970ef4596afde10da47b4fc03261d79f");
        }
        return getStorage(context).getString(REPORT_LOG_FOR_SAMPLE_WHITE_KEY, "");
    }

    /**
     * Counterpart of setReportLogBlack, with the same "" default.
     */
    public static String getReportLogBlack(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b7eda695a3fc21403a74b8bd44f9b501", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b7eda695a3fc21403a74b8bd44f9b501");
        }
        return getStorage(context).getString(REPORT_LOG_BLACK_KEY, "");
    }

    /**
     * Counterpart of setReportLogForSampleBlack, with the same "" default.
     */
    public static String getReportLogForSampleBlack(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f90a525686ffabf0c2fd84a380c143a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f90a525686ffabf0c2fd84a380c143a");
        }
        return getStorage(context).getString(REPORT_LOG_FOR_SAMPLE_BLACK_KEY, "");
    }

    /**
     * Overwrites the whole white log setting string. Appending is up to the caller, who must read,
     * change and write back.
     */
    public static void setReportLogWhite(Context context, String setting) {
        Object[] objArr = {context, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ab390cf6243f74c603f0ab952499a5a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ab390cf6243f74c603f0ab952499a5a4");
            return;
        }
        getStorage(context).setString(REPORT_LOG_WHITE_KEY, setting);
    }

    /**
     * Writes the sample whitelist key, separate from the plain whitelist written by
     * setReportLogWhite.
     */
    public static void setReportLogForSampleWhite(Context context, String setting) {
        Object[] objArr = {context, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "331b8dae381872ee52159833b53b9396", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "331b8dae381872ee52159833b53b9396");
            return;
        }
        getStorage(context).setString(REPORT_LOG_FOR_SAMPLE_WHITE_KEY, setting);
    }

    /**
     * Blacklist counterpart of setReportLogWhite. The value is stored as given, with no
     * validation.
     */
    public static void setReportLogBlack(Context context, String setting) {
        Object[] objArr = {context, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe0a89857a131982f1e4484829765861", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe0a89857a131982f1e4484829765861");
            return;
        }
        getStorage(context).setString(REPORT_LOG_BLACK_KEY, setting);
    }

    /**
     * Writes the sample blacklist read back by getReportLogForSampleBlack.
     */
    public static void setReportLogForSampleBlack(Context context, String setting) {
        Object[] objArr = {context, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8db6bc86f72930520eeb8ac0619a8b76", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8db6bc86f72930520eeb8ac0619a8b76");
            return;
        }
        getStorage(context).setString(REPORT_LOG_FOR_SAMPLE_BLACK_KEY, setting);
    }

    /**
     * The interval is kept and returned as text, so callers must parse it. An absent key gives "",
     * which is not a number.
     */
    public static String getMergeReportInterval(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3d5cd1e1a6504c45aa1b47b66ba8c93", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f3d5cd1e1a6504c45aa1b47b66ba8c93");
        }
        return getStorage(context).getString(MERGE_REPORT_INTERVAL_KEY, "");
    }

    /**
     * The interval string is stored exactly as given. Nothing here checks that it is numeric.
     */
    public static void setMergeReportInterval(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0b95bca68ea6e9f3d237d2a7cc0bb8a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0b95bca68ea6e9f3d237d2a7cc0bb8a4");
            return;
        }
        getStorage(context).setString(MERGE_REPORT_INTERVAL_KEY, interval);
    }

    /**
     * Switch state is kept as a string. Absent gives "", and what counts as on is left to the
     * caller.
     */
    public static String getProductLinkCacheFilterSwitch(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b8711cbcbb142da6bd757d0d39ed8caf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b8711cbcbb142da6bd757d0d39ed8caf");
        }
        return getStorage(context).getString(PRODUCT_LINK_CACHE_FILTER_SWITCH_KEY, "");
    }

    /**
     * The parameter is named interval but holds the cache filter switch value.
     */
    public static void setProductLinkCacheFilterSwitch(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4961eb890e2824858225a61ee66180b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4961eb890e2824858225a61ee66180b9");
            return;
        }
        getStorage(context).setString(PRODUCT_LINK_CACHE_FILTER_SWITCH_KEY, interval);
    }

    /**
     * Returns the raw filter data string, "" if absent. No parsing is done here.
     */
    public static String getProductLinkCacheFilterData(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "7064fa851962ba6dde31242b513e6f7a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "7064fa851962ba6dde31242b513e6f7a");
        }
        return getStorage(context).getString(PRODUCT_LINK_CACHE_FILTER_DATA_KEY, "");
    }

    /**
     * Replaces the whole filter data string. The switch key is not touched.
     */
    public static void setProductLinkCacheFilterData(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1db1caf7f847119bf601f78032e51123", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1db1caf7f847119bf601f78032e51123");
            return;
        }
        getStorage(context).setString(PRODUCT_LINK_CACHE_FILTER_DATA_KEY, interval);
    }

    /**
     * Default "0" instead of "", so a fresh install reads "0" for this flag.
     */
    public static String getCustomCacheParseFlag(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2492de01b9fa641451d940166cf174d5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2492de01b9fa641451d940166cf174d5");
        }
        return getStorage(context).getString(CUSTOM_CACHE_PARSE_FLAG_KEY, "0");
    }

    /**
     * Overwrites the flag that getCustomCacheParseFlag reads. Storing "" gives back "", not the
     * "0" default, because the key then exists.
     */
    public static void setCustomCacheParseFlag(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef7674ff6635bc2d97ba314e416f13d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ef7674ff6635bc2d97ba314e416f13d4");
            return;
        }
        getStorage(context).setString(CUSTOM_CACHE_PARSE_FLAG_KEY, interval);
    }

    /**
     * Returns the regex source text, "" when it was never set.
     */
    public static String getReportLogWhiteRegex(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d8558bf02ca10b25970172d07c5d8800", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d8558bf02ca10b25970172d07c5d8800");
        }
        return getStorage(context).getString(REPORT_LOG_WHITE_REGEX_KEY, "");
    }

    /**
     * Stores the pattern text as given, without compiling it.
     */
    public static void setReportLogWhiteRegex(Context context, String setting) {
        Object[] objArr = {context, setting};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ccc7412eacd80b15b451fe4cc268ead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ccc7412eacd80b15b451fe4cc268ead");
            return;
        }
        getStorage(context).setString(REPORT_LOG_WHITE_REGEX_KEY, setting);
    }

    /**
     * Switch for the regex, read separately from the pattern itself.
     */
    public static String getReportLogWhiteRegexSwitch(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b7a232636c97fbce3a55c5f7577056e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b7a232636c97fbce3a55c5f7577056e9");
        }
        return getStorage(context).getString(REPORT_LOG_WHITE_REGEX_SWITCH_KEY, "");
    }

    /**
     * Writes the regex switch string read by getReportLogWhiteRegexSwitch.
     */
    public static void setReportLogWhiteRegexSwitch(Context context, String flag) {
        Object[] objArr = {context, flag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fdee7b9dea628cc24556f23a3f1a7dd9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fdee7b9dea628cc24556f23a3f1a7dd9");
            return;
        }
        getStorage(context).setString(REPORT_LOG_WHITE_REGEX_SWITCH_KEY, flag);
    }

    /**
     * Reaching getStorage through the class name here behaves the same as the unqualified calls
     * elsewhere.
     */
    public static String getProductLinkFrequencySwitch(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f508d3ccd7a74acde47868bf38a5232b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f508d3ccd7a74acde47868bf38a5232b");
        }
        return HadesConfigStorage.getStorage(context).getString(PRODUCT_LINK_FREQUENCY_SWITCH_KEY, "");
    }

    /**
     * The parameter is named interval but is stored as the frequency switch value.
     */
    public static void setProductLinkFrequencySwitch(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4e62a91a2dd382f36a20f842216eb7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a4e62a91a2dd382f36a20f842216eb7d");
            return;
        }
        HadesConfigStorage.getStorage(context).setString(PRODUCT_LINK_FREQUENCY_SWITCH_KEY, interval);
    }

    /**
     * Raw frequency data string, "" when absent.
     */
    public static String getProductLinkFrequencyData(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "efaf1103f833da5a3e589b93878420b0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "efaf1103f833da5a3e589b93878420b0");
        }
        return getStorage(context).getString(PRODUCT_LINK_FREQUENCY_DATA_KEY, "");
    }

    /**
     * Replaces the stored frequency data string in full.
     */
    public static void setProductLinkFrequencyData(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef8d1d3571a27cc2d91304092002494f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ef8d1d3571a27cc2d91304092002494f");
            return;
        }
        getStorage(context).setString(PRODUCT_LINK_FREQUENCY_DATA_KEY, interval);
    }

    /**
     * Returns 0 when the key has never been written for this rule. Callers cannot tell a stored 0
     * from a missing key.
     */
    public static long getProductLinkTypeFrequency(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "23bef0aa18adc25cb2645753a2c45537", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "23bef0aa18adc25cb2645753a2c45537")).longValue();
        }
        // The rule key is appended with no separator, so key "x" reads
        // "key_product_link_type_frequencyx".
        return getStorage(context).getLong(PRODUCT_LINK_TYPE_FREQUENCY_KEY + key, 0L);
    }

    /**
     * One long per rule key. The full key is built exactly as in getProductLinkTypeFrequency, so
     * the two always address the same slot.
     */
    public static void setProductLinkTypeFrequency(Context context, String key, long frequency) {
        Object[] objArr = {context, key, Long.valueOf(frequency)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ca5d0f3d410e7ccfeade829f4736dd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ca5d0f3d410e7ccfeade829f4736dd5");
        } else {
            getStorage(context).setLong(PRODUCT_LINK_TYPE_FREQUENCY_KEY + key, frequency);
        }
    }

    /**
     * Returns the string written by setTrafficPatternConfig, or "" when it was never written.
     */
    public static String getHadesTrafficPatternConfig(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2389bea21716252e7c600250133a1ee1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2389bea21716252e7c600250133a1ee1");
        }
        return getStorage(context).getString(TRAFFIC_PATTERN_CONFIG_KEY, "");
    }

    /**
     * Private writer for the traffic pattern key. Data is stored as given.
     */
    private static void setTrafficPatternConfig(Context context, String data) {
        Object[] objArr = {context, data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "63f5febf184b833855362f9971baf23b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "63f5febf184b833855362f9971baf23b");
            return;
        }
        getStorage(context).setString(TRAFFIC_PATTERN_CONFIG_KEY, data);
    }

    /**
     * Returns a new EventBean when the key is absent. That default is not saved, so changes to it
     * are lost unless setOccurEvent is called.
     */
    private static EventBean getOccurEvent(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "25b899c401b2b8b6302237204b6582ff", 4611686018427387904L)) {
            return (EventBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "25b899c401b2b8b6302237204b6582ff");
        }
        // Key example: key "k" reads "key_hades_occur_eventk". Whether a bad stored JSON string
        // yields null or the default depends on the store's getObject handling.
        return getStorage(context).getObject(OCCUR_EVENT_KEY + key, new TypeTokenAdapter<EventBean>(new TypeToken<EventBean>() {
        }), new EventBean());
    }

    /**
     * Returns whatever setObject reports, so a failed write shows up as false here rather than as
     * an exception.
     */
    private static boolean setOccurEvent(Context context, EventBean eventInfo, String key) {
        Object[] objArr = {context, eventInfo, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3ca26a6ba4d2e60d346ff79f06216fd1", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3ca26a6ba4d2e60d346ff79f06216fd1")).booleanValue();
        }
        return getStorage(context).setObject(OCCUR_EVENT_KEY + key, eventInfo, new TypeTokenAdapter<EventBean>(new TypeToken<EventBean>() {
        }));
    }

    /**
     * Deletes only the record for this one key. Other occur events and the matching success event
     * stay.
     */
    private static void removeOccurEvent(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "15ff5a6ba6798d1d28979ef6eee9fce0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "15ff5a6ba6798d1d28979ef6eee9fce0");
        } else {
            getStorage(context).remove(OCCUR_EVENT_KEY + key);
        }
    }

    /**
     * Mirrors getOccurEvent under the success prefix, again with a new EventBean as the fallback.
     */
    private static EventBean getSuccessEvent(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "927e9257aea2cdff051b59719ea181cf", 4611686018427387904L)) {
            return (EventBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "927e9257aea2cdff051b59719ea181cf");
        }
        return getStorage(context).getObject(SUCCESS_EVENT_KEY + key, new TypeTokenAdapter<EventBean>(new TypeToken<EventBean>() {
        }), new EventBean());
    }

    /**
     * Writes under SUCCESS_EVENT_KEY + key and passes back the store's boolean result.
     */
    private static boolean setSuccessEvent(Context context, EventBean eventInfo, String key) {
        Object[] objArr = {context, eventInfo, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4263257c5e4d6d19914bb5ff051a5d3a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4263257c5e4d6d19914bb5ff051a5d3a")).booleanValue();
        }
        return getStorage(context).setObject(SUCCESS_EVENT_KEY + key, eventInfo, new TypeTokenAdapter<EventBean>(new TypeToken<EventBean>() {
        }));
    }

    /**
     * Removes the success record for this key only.
     */
    private static void removeSuccessEvent(Context context, String key) {
        Object[] objArr = {context, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4ab188b107a2cd97f59db165750d4982", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4ab188b107a2cd97f59db165750d4982");
        } else {
            getStorage(context).remove(SUCCESS_EVENT_KEY + key);
        }
    }

    /**
     * Stores the whole config as JSON under one fixed key, replacing any earlier one. The boolean
     * comes from the store.
     */
    public static boolean setRiskControlHpcConfig(Context context, RiskControlHpcConfig config) {
        Object[] objArr = {context, config};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "025a08038dac90ecc09ace1232042538", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "025a08038dac90ecc09ace1232042538")).booleanValue();
        }
        return getStorage(context).setObject(RISK_CONTROL_HPC_KEY, config, new TypeTokenAdapter<RiskControlHpcConfig>(new TypeToken<RiskControlHpcConfig>() {
        }));
    }

    /**
     * When nothing is stored, the fallback is a fresh RiskControlHpcConfig, so callers get an
     * object rather than null in that case.
     */
    public static RiskControlHpcConfig getRiskControlHpcConfig(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d08d24ac4fd19b2cdaa0ba088c2c194a", 4611686018427387904L)) {
            return (RiskControlHpcConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d08d24ac4fd19b2cdaa0ba088c2c194a");
        }
        return getStorage(context).getObject(RISK_CONTROL_HPC_KEY, new TypeTokenAdapter<RiskControlHpcConfig>(new TypeToken<RiskControlHpcConfig>() {
        }), new RiskControlHpcConfig());
    }

    /**
     * After this, getRiskControlHpcConfig returns a default-constructed config until a new one is
     * set.
     */
    private static void removeRiskControlHpcConfig(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5fe992b4a832153879d6c4e4d3676970", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5fe992b4a832153879d6c4e4d3676970");
        } else {
            getStorage(context).remove(RISK_CONTROL_HPC_KEY);
        }
    }

    /**
     * Loads the counter map for one type, day and rule. A missing key yields a new empty HashMap
     * that is not saved until setCounterMap is called.
     */
    public static Map<String, Integer> getCounterMap(Context context, int type, String today, String rule) {
        String counterKey;
        Object[] objArr = {context, Integer.valueOf(type), today, rule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d2999790598a70e301fcfbcdaa371cdb", 4611686018427387904L)) {
            // The raw Map cast is unchecked. A diverted result is trusted to be a Map<String,
            // Integer>.
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d2999790598a70e301fcfbcdaa371cdb");
        }
        // Only 1 and 2 have their own prefixes. Every other value, including 0 or negatives, falls
        // to the sample counter prefix.
        switch (type) {
            case 1:
                counterKey = PRODUCT_LINK_COUNTER_KEY;
                break;
            case 2:
                counterKey = REPORT_LOG_COUNTER_KEY;
                break;
            default:
                counterKey = REPORT_SAMPLE_COUNTER_KEY;
                break;
        }
        // Example: type 2, today "T", rule "R" reads "key_report_log_counter_T_R". Today and rule
        // are used verbatim, so an "_" inside them can make two different pairs share one key.
        return getStorage(context).getObject(counterKey + "_" + today + "_" + rule, new TypeTokenAdapter<Map<String, Integer>>(new TypeToken<Map<String,Integer>>() {
        }), new HashMap());
    }

    /**
     * Must build the key exactly as getCounterMap does, or a read after a write would miss the
     * stored map.
     */
    public static boolean setCounterMap(Context context, int type, String today, String rule, Map<String, Integer> map) {
        String counterKey;
        Object[] objArr = {context, Integer.valueOf(type), today, rule, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f53471bb63eda78dd5c034d40139ea0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f53471bb63eda78dd5c034d40139ea0")).booleanValue();
        }
        // Same type mapping as getCounterMap: 1 and 2 map to their own prefixes, and anything else
        // maps to the sample prefix.
        switch (type) {
            case 1:
                counterKey = PRODUCT_LINK_COUNTER_KEY;
                break;
            case 2:
                counterKey = REPORT_LOG_COUNTER_KEY;
                break;
            default:
                counterKey = REPORT_SAMPLE_COUNTER_KEY;
                break;
        }
        // Writes the whole map. Counters are not merged with what is stored, so concurrent
        // read-modify-write callers can overwrite each other.
        return getStorage(context).setObject(counterKey + "_" + today + "_" + rule, map, new TypeTokenAdapter<Map<String, Integer>>(new TypeToken<Map<String, Integer>>() {
        }));
    }

    /**
     * For each of the three counter prefixes, removes the key setCounterMap writes for that
     * prefix, today and rule.
     */
    public static void removeCounters(Context context, String today, String rule) {
        Object[] objArr = {context, today, rule};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Although this method returns void, it still returns right after dispatch, so none of the
        // three removals run.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "34e872afdfe1e0bd5d389a4dbfbd0045", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "34e872afdfe1e0bd5d389a4dbfbd0045");
            return;
        }
        // Runs three separate removals, each with its own store lookup. They are not atomic, so a
        // failure partway can leave some counters in place.
        getStorage(context).remove(PRODUCT_LINK_COUNTER_KEY + "_" + today + "_" + rule);
        getStorage(context).remove(REPORT_LOG_COUNTER_KEY + "_" + today + "_" + rule);
        getStorage(context).remove(REPORT_SAMPLE_COUNTER_KEY + "_" + today + "_" + rule);
    }

    /**
     * Returns the auto id switch string, "" when unset.
     */
    public static String getAutoIdSwitch(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd0f8705b04ad9dc46b8c58e2e3e755b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd0f8705b04ad9dc46b8c58e2e3e755b");
        }
        return getStorage(context).getString(AUTO_ID_SWITCH_KEY, "");
    }

    /**
     * The parameter is named interval but holds the auto id switch value.
     */
    public static void setAutoIdSwitch(Context context, String interval) {
        Object[] objArr = {context, interval};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "22b37a3b5e306ba3214e2e1171e83eba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "22b37a3b5e306ba3214e2e1171e83eba");
            return;
        }
        getStorage(context).setString(AUTO_ID_SWITCH_KEY, interval);
    }

    /**
     * Stores the host string as given. An empty string is stored as a real value.
     */
    public static void setSwitchOldNetHost(Context context, String host) {
        Object[] objArr = {context, host};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "35ec5d0758342ed7072165f072ce563a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "35ec5d0758342ed7072165f072ce563a");
            return;
        }
        getStorage(context).setString(SWITCH_OLD_NET_HOST_KEY, host);
    }

    /**
     * Returns "" when no host has been stored.
     */
    public static String getSwitchOldNetHost(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "57da9285cb8f5ad041a4aaa0497ec74d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "57da9285cb8f5ad041a4aaa0497ec74d");
        }
        return getStorage(context).getString(SWITCH_OLD_NET_HOST_KEY, "");
    }

    /**
     * Overwrites the last alarm time. This class never compares or derives times.
     */
    public static void setAlarmSetLastTime(Context context, long alarmLastTimes) {
        Object[] objArr = {context, Long.valueOf(alarmLastTimes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "054c2ebc9fac688841b4fb8987f1feb2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "054c2ebc9fac688841b4fb8987f1feb2");
            return;
        }
        getStorage(context).setLong(ALARM_SET_LAST_TIME_KEY, alarmLastTimes);
    }

    /**
     * Returns a boxed Long that autoboxing builds from getLong's primitive result. The default is
     * 0 when unset.
     */
    public static Long getAlarmSetLastTime(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1a406e26c65e23ac7ba6e7b2bd6a0c4f", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1a406e26c65e23ac7ba6e7b2bd6a0c4f");
        }
        return getStorage(context).getLong(ALARM_SET_LAST_TIME_KEY, 0L);
    }

    /**
     * Stores the alarm event text as one string, replacing any earlier value.
     */
    public static void setAlarmSetEvent(Context context, String alarmSetEvent) {
        Object[] objArr = {context, alarmSetEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "705d780a6e144c2cb2878facd4dc9f00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "705d780a6e144c2cb2878facd4dc9f00");
            return;
        }
        getStorage(context).setString(ALARM_SET_EVENT_KEY, alarmSetEvent);
    }

    /**
     * Returns "" when no alarm event was recorded.
     */
    public static String getAlarmSetEvent(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8eec73da76d7b4e27357b9b8971fe698", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8eec73da76d7b4e27357b9b8971fe698");
        }
        return getStorage(context).getString(ALARM_SET_EVENT_KEY, "");
    }

    /**
     * Stores the count as given. Incrementing is left to callers, who read with
     * getAlarmHighFreqCount first.
     */
    public static void setAlarmHighFreqCount(Context context, int i) {
        Object[] objArr = {context, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6ab911c4077d50063fefa0cb588f8c57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6ab911c4077d50063fefa0cb588f8c57");
            return;
        }
        getStorage(context).setInteger(ALARM_HIGH_FREQ_COUNT_KEY, i);
    }

    /**
     * The diverted result is unboxed through intValue(), so dispatch must return a non-null
     * Integer.
     */
    public static int getAlarmHighFreqCount(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "526ac3e8fc1b1ed148ffdbc44d9c63b3", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "526ac3e8fc1b1ed148ffdbc44d9c63b3")).intValue();
        }
        return getStorage(context).getInteger(ALARM_HIGH_FREQ_COUNT_KEY, 0);
    }

    /**
     * The parameter is named alarmLastTimes but holds the wake lock time, stored under its own
     * key.
     */
    public static void setWakeLockAcquireLastTime(Context context, long alarmLastTimes) {
        Object[] objArr = {context, Long.valueOf(alarmLastTimes)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9f023ef6e192e8b492cb93a3a68bb5f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9f023ef6e192e8b492cb93a3a68bb5f1");
            return;
        }
        getStorage(context).setLong(WAKE_LOCK_ACQUIRE_LAST_TIME_KEY, alarmLastTimes);
    }

    /**
     * Boxed Long, as in getAlarmSetLastTime. The default is 0.
     */
    public static Long getWakeLockAcquireLastTime(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8fb78e598ad850f0fbdd92dee013c1c8", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8fb78e598ad850f0fbdd92dee013c1c8");
        }
        return getStorage(context).getLong(WAKE_LOCK_ACQUIRE_LAST_TIME_KEY, 0L);
    }

    /**
     * Replaces the stored wake lock event string.
     */
    public static void setWakeLockAcquireEvent(Context context, String wakeLockAcquireEvent) {
        Object[] objArr = {context, wakeLockAcquireEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e4da9434f19288a40609fd8f5701d822", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e4da9434f19288a40609fd8f5701d822");
            return;
        }
        getStorage(context).setString(WAKE_LOCK_ACQUIRE_EVENT_KEY, wakeLockAcquireEvent);
    }

    /**
     * Returns "" when no wake lock event is stored.
     */
    public static String getWakeLockAcquireEvent(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e8ab8b57ec9458b6dcb1c9016b2f5c2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e8ab8b57ec9458b6dcb1c9016b2f5c2");
        }
        return getStorage(context).getString(WAKE_LOCK_ACQUIRE_EVENT_KEY, "");
    }

    /**
     * Stores the wake lock count as given, with no bounds check.
     */
    public static void setWakeLockHighFreqCount(Context context, int i) {
        Object[] objArr = {context, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2e8f78451b109deca71f21c6e807eccb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2e8f78451b109deca71f21c6e807eccb");
            return;
        }
        getStorage(context).setInteger(WAKE_LOCK_HIGH_FREQ_COUNT_KEY, i);
    }

    /**
     * Returns 0 when unset. The value is unboxed the same way as in getAlarmHighFreqCount.
     */
    public static int getWakeLockHighFreqCount(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1d4c3e92d891b025721d27d99cb4994a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1d4c3e92d891b025721d27d99cb4994a")).intValue();
        }
        return getStorage(context).getInteger(WAKE_LOCK_HIGH_FREQ_COUNT_KEY, 0);
    }

    /**
     * A single fixed key, so only the most recently written pid is kept.
     */
    public static void setHwContainerKilledPid(Context context, int pid) {
        Object[] objArr = {context, Integer.valueOf(pid)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dd891b2bbeef5b0a67821830042edc04", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dd891b2bbeef5b0a67821830042edc04");
            return;
        }
        getStorage(context).setInteger(HW_CONTAINER_KILLED_PID_KEY, pid);
    }

    /**
     * Returns 0 when no pid was stored. 0 therefore also serves as the answer for "none recorded".
     */
    public static int getHwContainerKilledPid(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "80e1e3dc0789cf5d4224609689a99356", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "80e1e3dc0789cf5d4224609689a99356")).intValue();
        }
        return getStorage(context).getInteger(HW_CONTAINER_KILLED_PID_KEY, 0);
    }

    /**
     * The pid is taken as a String and appended to the prefix. Its trailing underscore gives keys
     * such as "key_hw_container_record_time_123".
     */
    public static void setHwContainerRecordTime(Context context, String pid, long recordTime) {
        Object[] objArr = {context, pid, Long.valueOf(recordTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a1e01443d64e05d99792e4ffb716e663", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a1e01443d64e05d99792e4ffb716e663");
            return;
        }
        getStorage(context).setLong(HW_CONTAINER_RECORD_TIME_KEY + pid, recordTime);
    }

    /**
     * Returns 0 for a pid that was never written, using the same key scheme as the setter.
     */
    public static long getHwContainerRecordTime(Context context, String pid) {
        Object[] objArr = {context, pid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e03d5a512c818e3fe384fd0bad78a8f2", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e03d5a512c818e3fe384fd0bad78a8f2")).longValue();
        }
        return getStorage(context).getLong(HW_CONTAINER_RECORD_TIME_KEY + pid, 0L);
    }

    /**
     * One count per pid, stored under HW_CONTAINER_COUNT_KEY + pid. Entries for different pids do
     * not affect each other.
     */
    public static void setHwContainerCount(Context context, String pid, int i) {
        Object[] objArr = {context, pid, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b62a6eddfa23e266200ac437cdc81f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b62a6eddfa23e266200ac437cdc81f35");
            return;
        }
        getStorage(context).setInteger(HW_CONTAINER_COUNT_KEY + pid, i);
    }

    /**
     * Returns 0 when nothing was stored for this pid.
     */
    public static int getHwContainerCount(Context context, String pid) {
        Object[] objArr = {context, pid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1964a4613688639892e11bc2900c6788", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1964a4613688639892e11bc2900c6788")).intValue();
        }
        return getStorage(context).getInteger(HW_CONTAINER_COUNT_KEY + pid, 0);
    }

    /**
     * Used by TypeTokenAdapter for every object write. Any Gson exception propagates to the
     * caller.
     */
    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
