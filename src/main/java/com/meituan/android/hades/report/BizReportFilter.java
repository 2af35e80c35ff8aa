/*
 * Static filter that decides whether business events and package-level logs get reported. Three
 * init methods load its shared state from HadesConfigStorage: comma-separated package allow and
 * block lists, the set of event types reportable at level 1, and per-event-type minimum intervals
 * in seconds. isReportAllowed defers to BizRegexConfig when regex whitelisting is on.
 * isFrequencyAllowed persists the time of each allowed report, so the interval holds across calls
 * and restarts. isInWhiteSet reads reportWhiteSet directly, so initReportWhiteSet has to run
 * first.
 */
package com.meituan.android.hades.report;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.hades.report.bean.WhiteReportProductLinkBean;
import com.meituan.android.hades.utils.HadesConfigStorage;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.AppHolder;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BizReportFilter {

    /**
     * Event types that may be reported at level 1; assigned by initReportWhiteSet.
     */
    public static Set<String> reportWhiteSet;

    public static Set<String> packageWhitelist;
    public static Set<String> blockedPackages;

    /**
     * Maps an event type to its minimum interval in seconds, kept as a string and parsed on every
     * check.
     */
    public static Map<String, String> frequencySettings;

    static {
        Paladin.record(-3409110418675074676L);
    }

    /**
     * Judge if the category of life-cycle event is allowed by the packageName
     * @param ec Event Category -- LogVerboseLevel
     */
    public static boolean isReportAllowed(String ec, String packageName) {
        // With regex whitelisting on, the package whitelist is ignored entirely, and the category
        // selects the pattern that packageName must fully match.
        if (HadesBizReporter.isReportLogWhiteRegex()) {
            return BizRegexConfig.matches2(ec, packageName);
        }
        // A missing or empty whitelist denies everything, the opposite of isBlocked, where a
        // missing list blocks nothing.
        if (packageWhitelist == null || packageWhitelist.isEmpty() || TextUtils.isEmpty(packageName)) {
            return false;
        }
        return packageWhitelist.contains(packageName);
    }

    /**
     * Return if the report of summary log of packageName is blocked
     */
    public static boolean isBlocked(String packageName) {
        if (blockedPackages == null || blockedPackages.isEmpty() || TextUtils.isEmpty(packageName)) {
            return false;
        }
        return blockedPackages.contains(packageName);
    }

    /**
     * 上报白名单过滤
     */
    public static boolean isInWhiteSet(int level, String eventType) {
        // Only level 1 is filtered; any other level passes whatever the event type.
        return level != 1 || reportWhiteSet.contains(eventType);
    }

    /**
     * 上报频率过滤，只针对 level 为 1，且有配置 frequency 的 eventType
     *
     * @return 如果没有配置 frequency，返回true
     */
    public static boolean isFrequencyAllowed(int level, String eventType, List<HadesBizEvent> eventList) {
        // Levels other than 1, and event types with no configured interval, fall through to true.
        if (level == 1 && frequencySettings != null && frequencySettings.containsKey(eventType)) {
            boolean pauseType = hasPauseType(eventList);
            // A first event carrying a pauseType parameter bypasses the interval and leaves the
            // stored timestamp unchanged.
            if (pauseType) {
                return true;
            }
            String eventFrequency = frequencySettings.get(eventType);
            // A key mapped to an empty value blocks that type at level 1 rather than allowing it.
            if (TextUtils.isEmpty(eventFrequency)) {
                return false;
            }
            long eventFrequencyTime = HadesConfigStorage.getProductLinkTypeFrequency(AppHolder.getApplication(), eventType);
            long currentTimeMills = System.currentTimeMillis();
            // Strictly greater than. With interval "60" and a last report at 1,000,000 ms, a call
            // at 1,060,000 is refused. A call at 1,060,001 is allowed and becomes the new
            // reference time.
            boolean isAfterTarget = (currentTimeMills - eventFrequencyTime) > (Long.parseLong(eventFrequency) * 1000L);
            if (isAfterTarget) {
                HadesConfigStorage.setProductLinkTypeFrequency(AppHolder.getApplication(), eventType, currentTimeMills);
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPauseType(List<HadesBizEvent> eventList) {
        if (eventList == null || eventList.isEmpty()) {
            return false;
        }
        // Only the first event's custom map is inspected.
        Map<String, Object> params = eventList.get(0).custom;
        if (params != null && params.containsKey("pauseType")) {
            return true;
        }
        return false;
    }

    /**
     * Both sets are built in temporaries and assigned at the end, so readers see either the old
     * sets or the complete new ones.
     */
    public static void initPackageSets(Context context) {
        Set<String> tmpWhitelist = new HashSet<>();
        Set<String> tmpBlockedPackages = new HashSet<>();

        String mainWhiteLogsConfig = HadesConfigStorage.getReportLogWhite(context);
        String eventCollectionWhiteLogsConfig = HadesConfigStorage.getReportLogForSampleWhite(context);
        if (!TextUtils.isEmpty(mainWhiteLogsConfig)) {
            // Main and sample lists are merged as split, so "a, b" yields "a" and " b" with its
            // leading space.
            tmpWhitelist.addAll(Arrays.asList(mainWhiteLogsConfig.split(",")));
        }
        if (!TextUtils.isEmpty(eventCollectionWhiteLogsConfig)) {
            tmpWhitelist.addAll(Arrays.asList(eventCollectionWhiteLogsConfig.split(",")));
        }

        String mainBlackLogsConfig = HadesConfigStorage.getReportLogBlack(context);
        String eventCollectionBlackLogsConfig = HadesConfigStorage.getReportLogForSampleBlack(context);
        if (!TextUtils.isEmpty(mainBlackLogsConfig)) {
            tmpBlockedPackages.addAll(Arrays.asList(mainBlackLogsConfig.split(",")));
        }
        if (!TextUtils.isEmpty(eventCollectionBlackLogsConfig)) {
            tmpBlockedPackages.addAll(Arrays.asList(eventCollectionBlackLogsConfig.split(",")));
        }

        packageWhitelist = tmpWhitelist;
        blockedPackages = tmpBlockedPackages;
    }

    public static void initReportWhiteSet(Context context) {
        reportWhiteSet = new HashSet<>();
        // 初始化“上报白名单”数据
        WhiteReportProductLinkBean whiteReportProductLinkBean = new WhiteReportProductLinkBean();
        WhiteReportProductLinkBean configLinkBean = HadesConfigStorage.getWhiteReportProductLink(context);
        if (configLinkBean != null) {
            // If the built-in version time is newer, its set is added to ReportEventTypes and
            // written to storage. Otherwise the stored time and set replace the built-in ones in
            // memory.
            long currentVersionTime = Long.parseLong(whiteReportProductLinkBean.getCurrentVersionTime());
            long lastVersionTime = Long.parseLong(configLinkBean.getCurrentVersionTime());
            if (currentVersionTime > lastVersionTime) { // 当本地数据较新时
                ReportEventTypes.addEventTypes(whiteReportProductLinkBean.getWhiteSet());
                HadesConfigStorage.setWhiteReportProductLink(context, whiteReportProductLinkBean);
            } else {
                whiteReportProductLinkBean.setCurrentVersionTime(configLinkBean.getCurrentVersionTime());
                whiteReportProductLinkBean.setWhiteSet(configLinkBean.getWhiteSet());
            }
        } else {
            // With no stored bean yet, storage is seeded with the built-in set.
            ReportEventTypes.addEventTypes(whiteReportProductLinkBean.getWhiteSet());
            HadesConfigStorage.setWhiteReportProductLink(context, whiteReportProductLinkBean);
        }
        reportWhiteSet = whiteReportProductLinkBean.getWhiteSet();
    }

    public static void initFrequencySettings(Context context) {
        // The map is replaced with an empty one first, so bad JSON leaves no intervals and every
        // event type passes isFrequencyAllowed.
        frequencySettings = new HashMap<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            String localFrequencyData =
                    HadesConfigStorage.getProductLinkFrequencyData(context);
            Map<String, String> eventFrequencyMap = gson.fromJson(localFrequencyData, type);
            if (eventFrequencyMap != null && !eventFrequencyMap.isEmpty()) {
                frequencySettings.putAll(eventFrequencyMap);
            }
        } catch (JsonSyntaxException e) {
            if (HadesBizReporter.store != null) {
                HadesBizReporter.store.saveString("HadesBizReporter", "initFrequencySetting exception " + e.toString());
            }
            e.printStackTrace();
        }
    }

}
