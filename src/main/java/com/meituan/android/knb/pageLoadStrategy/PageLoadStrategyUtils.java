/*
 * Decides, for one page load, whether the remote page-load strategy applies and which rule
 * matched, and wraps the outcome in a PageLoadResult that rewrites the URL and startup params.
 * getPageLoadResultByStrategy first passes through the isPageLoadStrategyEnable gate. It then
 * tries a device-level match, then the offline bundle check, and otherwise reports no match. The
 * page params' subtitle is the key for every config lookup. Errors become results with reason
 * "Exception" rather than propagating.
 */
package com.meituan.android.knb.pageLoadStrategy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.offline.OfflineUtils;
import com.meituan.android.knb.pageLoadStrategy.config.PageLoadStrategyConfig;
import com.meituan.android.knb.pageLoadStrategy.config.UrlSetBlacklistConfig;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;

import java.util.List;
import java.util.Map;

public final class PageLoadStrategyUtils {

    public static final String logTag = "KnbPageLoadStrategyUtils";

    static {
        Paladin.record(5087893471281248207L);
    }

    /**
     * 根据页面加载策略获取分流规则
     *
     * @param url                加载url
     * @param originalPageParams 原pageParams
     * @param isPreloading       为true时不使用页面加载策略
     * @param context            当前上下文
     * @return url加载时页面加载结果
     */
    @NonNull
    public static PageLoadResult getPageLoadResultByStrategy(String url, KnbPageParams originalPageParams,
                                                             boolean isPreloading, Context context) {
        // Fetches the config on every call, with a fresh default instance as the fallback.
        PageLoadStrategyConfig pageLoadStrategyConfig = KnbRemoteConfigManager.getInstance()
                .getConfig(PageLoadStrategyConfig.class, new PageLoadStrategyConfig());
        // A failed gate yields enabled=false, so PageLoadResult keeps the original URL and params
        // untouched.
        if (!isPageLoadStrategyEnable(url, originalPageParams, pageLoadStrategyConfig, isPreloading)) {
            return new PageLoadResult(false, false, "NOT USE", "Empty", url, originalPageParams, null);
        }
        try {
            String subtitle = originalPageParams.getSubtitle();
            Map<String, String> startupParams = pageLoadStrategyConfig.getStartupParams(subtitle);
            // The device-level rule is tried first. When it hits, the offline check is never
            // reached, and the detail records the level name, such as "LOW".
            String deviceLevel = matchDeviceLevel(context, pageLoadStrategyConfig.getDeviceLevels(subtitle));
            if (!TextUtils.isEmpty(deviceLevel)) {
                return new PageLoadResult(true, true, "deviceLevel", deviceLevel, url, originalPageParams,
                        startupParams);
            }
            // The offline check runs only when the config enables it for this subtitle. A null
            // answer (no context, or a low or unknown device) and "offline_available" both fall
            // through to NOT MATCH.
            if (pageLoadStrategyConfig.isOfflineBundleUnavailable(subtitle)) {
                String offlineAvailability = getOfflineAvailability(context, url, originalPageParams);
                if ("offline_unavailable".equals(offlineAvailability)) {
                    return new PageLoadResult(true, true, "offlinePackageUnavailable", "true", url,
                            originalPageParams, startupParams);
                }
            }
            // Passes null custom params because an unmatched result never merges params; its URL
            // still gets mt_force_ssr=0.
            return new PageLoadResult(true, false, "NOT MATCH", "Empty", url, originalPageParams, null);
        } catch (Exception e) {
            KnbLog.error("knb_pageLoadStrategy", logTag, "getPageLoadResultByStrategy error: ", e);
            // Keeps enabled=true, so an exception is treated like NOT MATCH and the URL is still
            // rewritten with mt_force_ssr=0.
            return new PageLoadResult(true, false, "Exception", "Empty", url, originalPageParams, null);
        }
    }

    /**
     * 判断是否满足页面加载策略
     * <p>
     * url集合黑名单+页面加载策略本身开关+硬件加速+本次加载url是否满足策略要求
     *
     * @param url                    加载url
     * @param originalPageParams     原KnbPageParams
     * @param pageLoadStrategyConfig 页面加载策略配置
     * @param isPreloading           为true时直接判定为不满足
     * @return 是否满足页面加载策略
     */
    private static boolean isPageLoadStrategyEnable(String url, KnbPageParams originalPageParams,
                                                    PageLoadStrategyConfig pageLoadStrategyConfig,
                                                    boolean isPreloading) {
        // Applies the checks in order: empty URL or null params, a blacklisted subtitle, a null or
        // disabled config, no hardware acceleration, and preloading. Only then must the URL match
        // the subtitle pattern.
        try {
            if (TextUtils.isEmpty(url) || originalPageParams == null) {
                return false;
            }
            String subTitle = originalPageParams.getSubtitle();
            UrlSetBlacklistConfig urlSetBlacklistConfig = KnbRemoteConfigManager.getInstance()
                    .getConfig(UrlSetBlacklistConfig.class, new UrlSetBlacklistConfig());
            // The URL-set blacklist is keyed by the subtitle and is checked before the strategy's
            // own switch.
            if (urlSetBlacklistConfig.containsUrl(subTitle)) {
                return false;
            }
            if (pageLoadStrategyConfig == null || !pageLoadStrategyConfig.enable) {
                return false;
            }
            if (!originalPageParams.isHardwareAccelerated()) {
                return false;
            }
            if (isPreloading) {
                return false;
            }
            // An empty subtitle never enables the strategy, even when every earlier check passes.
            return !TextUtils.isEmpty(subTitle) && StrategyUrlMatcher.matches(url, subTitle);
        } catch (Exception e) {
            KnbLog.error("knb_pageLoadStrategy", logTag, "isPageLoadStrategyEnable error: ", e);
            return false;
        }
    }

    /**
     * 判断降级字段类型是否匹配现在机型的字段类型
     * <p>
     * declare里面的LEVEL的enum类型
     *
     * @param context      当前上下文
     * @param deviceLevels 降级字段类型列表
     * @return 降级类型，null则说明未匹配
     */
    @Nullable
    private static String matchDeviceLevel(Context context, List<String> deviceLevels) {
        // A null context is treated as UN_KNOW, so a config listing "un_know" can still match
        // without a context.
        DeviceUtil.LEVEL level;
        if (context != null) {
            level = DeviceUtil.getDeviceLevel(context);
        } else {
            level = DeviceUtil.LEVEL.UN_KNOW;
        }
        if (level == null) {
            return null;
        }
        // Compares case-insensitively and returns the enum name. For example, a config entry "low"
        // on a LOW device returns "LOW".
        for (String deviceLevel : deviceLevels) {
            if (deviceLevel != null && deviceLevel.equalsIgnoreCase(level.name())) {
                return level.name();
            }
        }
        return null;
    }

    /**
     * 获取离线包是否可用结果
     *
     * @param context            当前上下文
     * @param url                原url
     * @param originalPageParams 原KnbPageParams
     * @return 离线包可用性情况
     */
    private static String getOfflineAvailability(Context context, String url, KnbPageParams originalPageParams) {
        // Returns null, meaning no verdict, which the caller treats as not matched.
        if (context == null) {
            return null;
        }
        DeviceUtil.LEVEL level = DeviceUtil.getDeviceLevel(context);
        // Low and unknown devices skip the bundle check, so they can never match through
        // offlinePackageUnavailable.
        if (level == null ||
                level == DeviceUtil.LEVEL.LOW ||
                level == DeviceUtil.LEVEL.UN_KNOW) {
            // 机型等级未知或过低时不判断离线包
            return null;
        } else {
            boolean offlineBundleUpToDate = OfflineUtils.isLocalBundleUpToDate(url, originalPageParams, context);
            // A local bundle that is not up to date yields "offline_unavailable", the only value
            // that triggers a match.
            return offlineBundleUpToDate ? "offline_available" : "offline_unavailable";
        }
    }
}
