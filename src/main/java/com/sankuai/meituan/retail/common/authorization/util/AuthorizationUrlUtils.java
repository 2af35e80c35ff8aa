/*
 * Decides whether a link is blocked for the current account, and builds the lookup keys behind
 * that decision. buildIdentifiedUrlMap turns each blacklist link into an identity string through
 * toFullUrl and buildUrlIdentity. isUrlUnauthorized sends the target link through the same two
 * steps and looks its identity up in RetailAuthorizationManager's unauthorizedMap. An identity
 * lists the scheme, path, fragment and selected query parameters as "key: value; " pairs, so links
 * that differ only in other parameters, parameter order, or http versus https share one entry. The
 * manager's graySwitch decides whether a match blocks, only reports, or is never checked.
 */
package com.sankuai.meituan.retail.common.authorization.util;

import android.net.Uri;
import android.text.TextUtils;

import com.dianping.monitor.UtilTools;
import com.sankuai.meituan.retail.common.authorization.horn.RetailHornConfig;
import com.sankuai.meituan.retail.common.authorization.manager.RetailAuthorizationManager;
import com.sankuai.meituan.retail.common.authorization.model.RetailAuthorizationInfo;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthorizationUrlUtils {

    /**
     * Within this class these two are used only by appendUrlPart, to fold http into https.
     */
    public static final String httpScheme = "http";
    public static final String httpsScheme = "https";

    public static final String itakeawayBaseUrl = "itakeawaybiz://app.example";

    // 零售tab
    public static final String processingOrderTab = "retail_tab_processing_order";
    public static final String preOrderTab = "retail_tab_pre_order";
    public static final String allOrderTab = "retail_tab_all_order";
    public static final String cycleBuyOrderTab = "retail_tab_cycle_buy_order";
    public static final String taskCenterTab = "retail_tab_task_center";
    /**
     * Tab identifiers are not URLs: buildUrlIdentity returns them unchanged, so a blacklisted tab
     * matches only the identical target string.
     */
    public static final Set<String> retailTabs = new HashSet<>(Arrays.asList(processingOrderTab, preOrderTab, allOrderTab, cycleBuyOrderTab, taskCenterTab));

    // 鉴权url的参数
    public static final String schemeKey = "scheme";
    public static final String pathKey = "path";
    public static final String fragmentKey = "fragment";
    public static final String routerViewKey = "router-view";
    public static final String mtfPageKey = "mtf_page";
    public static final String flapIdKey = "flap_id";
    public static final String flapEntryKey = "flap_entry";
    public static final String mrnBizKey = "mrn_biz";
    public static final String mrnEntryKey = "mrn_entry";
    public static final String mrnComponentKey = "mrn_component";

    /**
     * Only these ten parts enter an identity; a blacklist entry therefore also matches links that
     * carry any other extra query parameters.
     */
    public static final Set<String> authorizationKeys = new HashSet<>(Arrays.asList(
            schemeKey, pathKey, fragmentKey, routerViewKey, mtfPageKey, flapIdKey, flapEntryKey, mrnBizKey, mrnEntryKey, mrnComponentKey
    ));

    /**
     * 函数功能
     * 校验目标链接地址是否受限
     *
     * @param originalUrl 目标链接地址
     * @return true 受限，在黑名单内；false 允许，不在黑名单内
     */
    public static boolean isUrlUnauthorized(String originalUrl) {
        boolean notRetailAccount = !PoiCategoryChecker.isPoiCategory(2);
        boolean isTargetUrlChecked = RetailHornConfig.isSwitchEnabled("Retail_Authorization_Horn_Switch");
        int graySwitch = RetailAuthorizationManager.getInstance().graySwitch;

        AppLogger.logInfo("RetailAuthorization", "isTargetUrlAuthorized, isRetail: " + !notRetailAccount
                + ", isOpen: " + isTargetUrlChecked + ", graySwitch: " + graySwitch);
        // 1. Horn开关控制需要检查的入口。2. 非零售账户访问不受限 3. Horn开关在打开的条件下，服务端开关推送不检查，灰度能力不可用
        if (notRetailAccount || isTargetUrlChecked || graySwitch == RetailAuthorizationInfo.SwitchType.TYPE_NO_REPORT_AND_INTERCEPT) {
            return false;
        }
        if (!TextUtils.isEmpty(originalUrl)) {
            AppLogger.logInfo("RetailAuthorization", "isTargetUrlAuthorized, originalUrl: " + originalUrl);
            // The target is normalised exactly as blacklist entries are in buildIdentifiedUrlMap,
            // so relative and absolute forms of one link compare equal.
            originalUrl = toFullUrl(originalUrl);
            String identifiedUrl = buildUrlIdentity(originalUrl);
            Map<String, String> unauthorizedMap = RetailAuthorizationManager.getInstance().unauthorizedMap;
            // A missing or empty blacklist allows everything, and so does an identity left empty
            // because no keyed part had a value.
            if (unauthorizedMap == null || unauthorizedMap.isEmpty() || TextUtils.isEmpty(identifiedUrl)) {
                return false;
            }
            AppLogger.logInfo("RetailAuthorization", "isTargetUrlAuthorized, identifiedUrl: " + identifiedUrl);
            // The map is logged in its own try block, so a serialization failure is logged and
            // does not stop the check.
            try {
                AppLogger.logInfo("RetailAuthorization", "isTargetUrlAuthorized, unauthorizedMap: " + JsonUtils2.toJson(unauthorizedMap));
            } catch (Exception e) {
                AppLogger.logError("RetailAuthorization", "isTargetUrlAuthorized unauthorizedMap log error: " + e.getMessage());
            }
            // Only an exact identity match counts; the map's values, the original blacklist
            // strings, are not read here.
            if (unauthorizedMap.containsKey(identifiedUrl)) {
                // Reporting failures are caught so they cannot change the decision below; every
                // match that reaches here is reported, whatever its graySwitch.
                try {
                    Map<String, String> tags = new HashMap<>();
                    tags.put("platform", "Android");
                    tags.put("app_version", String.valueOf(UtilTools.getVersionCode(AppEnv.getAppContext())));
                    tags.put("url", originalUrl);
                    tags.put("permissonType", String.valueOf(graySwitch));
                    QualityMonitor.reportValue("sgb_permisson_control", 0.0F, tags);
                    // A graySwitch other than 1 or 2 still reports above but logs nothing here,
                    // and the return below then allows the link.
                    if (graySwitch == RetailAuthorizationInfo.SwitchType.TYPE_ONLY_REPORT) {
                        AppLogger.logInfo("RetailAuthorization", originalUrl + " is reported with no permission.");
                    } else if (graySwitch == RetailAuthorizationInfo.SwitchType.TYPE_REPORT_AND_INTERCEPT) {
                        AppLogger.logInfo("RetailAuthorization", originalUrl + " is real no permission.");
                    }
                } catch (Exception e) {
                    AppLogger.logInfo("RetailAuthorization", "isTargetUrlNotAuthorized report error: " + e.getMessage());
                }
                // 只在graySwitch为2时（上报且拦截），才拦截
                return graySwitch == RetailAuthorizationInfo.SwitchType.TYPE_REPORT_AND_INTERCEPT;
            }
        }
        return false;
    }

    /**
     * Keys are identities and values are the original strings. Null or empty entries are skipped,
     * a null list yields an empty map, and when two links share an identity the later one wins.
     */
    public static Map<String, String> buildIdentifiedUrlMap(List<String> unauthorizedUrlList) {
        Map<String, String> identifiedUrlMap = new HashMap<>();
        if (unauthorizedUrlList == null) {
            return identifiedUrlMap;
        }
        for (int i = 0; i < unauthorizedUrlList.size(); i++) {
            String unauthorizedUrl = unauthorizedUrlList.get(i);
            if (!TextUtils.isEmpty(unauthorizedUrl)) {
                identifiedUrlMap.put(buildUrlIdentity(toFullUrl(unauthorizedUrl)), unauthorizedUrl);
            }
        }
        return identifiedUrlMap;
    }

    /**
     * Prefixes a relative link with itakeawayBaseUrl and returns any other link as given. Target
     * and blacklist links both pass through here, so their identities line up.
     */
    public static String toFullUrl(String url) {
        // Both callers here check for empty input first, since a null url would throw
        // NullPointerException.
        return url.startsWith("/") ? itakeawayBaseUrl + url : url;
    }

    public static String buildUrlIdentity(String unauthorizedUrl) {
        // Tab names and empty input come back as given instead of being parsed, so tab names match
        // only by exact string.
        if (retailTabs.contains(unauthorizedUrl) || TextUtils.isEmpty(unauthorizedUrl)) {
            return unauthorizedUrl;
        }
        StringBuilder builder = new StringBuilder();
        Uri uri = Uri.parse(unauthorizedUrl);
        // authorizationKeys is a HashSet, so pairs follow its iteration order rather than the
        // declared order; that order is the same for blacklist and target as long as the set is
        // unchanged, which is all the lookup needs.
        for (String key : authorizationKeys) {
            String value;
            switch (key) {
                case schemeKey:
                    value = uri.getScheme();
                    break;
                case pathKey:
                    value = uri.getPath();
                    break;
                case fragmentKey:
                    value = uri.getFragment();
                    break;
                default:
                    value = uri.getQueryParameter(key);
                    break;
            }
            appendUrlPart(builder, key, value);
        }
        // For a link with scheme http, path /p, fragment f and query mtf_page=a&y=2, the result
        // holds the pairs scheme: https, path: /p, fragment: f and mtf_page: a, each followed by
        // "; " in the set's order, and y is dropped.
        return builder.toString();
    }

    private static void appendUrlPart(StringBuilder builder, String key, String value) {
        // Absent parts are left out rather than written empty, so a missing parameter and an empty
        // one give the same identity.
        if (builder == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // http自动更新成https
        if (key.equals(schemeKey) && value.equals(httpScheme)) {
            value = httpsScheme;
        }
        // kv分隔：    key: value  ，key和value冒号后各一个空格
        builder.append(key).append(": ").append(value);
        // 分隔符：    key1: value1;[space] key2: value2  [空格] 分号 [空格]
        builder.append("; ");
    }

}
