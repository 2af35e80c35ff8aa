/*
 * Decides whether a page URL may carry a stored business parameter and, if it may, writes that
 * parameter into the URL. mergeBusinessParams is the public entry. It first runs isMergeAllowed,
 * which reads the page's urlSetId, the black-list and feature-switch configs, the page's scroll
 * flag and a URL match. Only then does it call getBusinessParam, which reads the stored value
 * keyed by that urlSetId. Every path that fails, finds nothing or throws returns the raw URL
 * unchanged, so callers always get a usable URL back.
 */
package com.meituan.android.knb.common.businessparam;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.StrategyUrlMatcher;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.common.businessparam.config.BusinessParamBlackList;
import com.meituan.android.knb.common.businessparam.config.BusinessParamConfig;
import com.meituan.android.knb.common.businessparam.constants.BusinessParamConstants;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;

/**
 * 业务参数工具类<br>
 */
public final class BusinessParamUtils {

    /**
     * Tag passed with every log call in this class, next to the shared business-param log key.
     */
    public static final String LOG_TAG = "KnbBusinessParamUtils";

    static {
        Paladin.record(336151955901094713L);
    }

    /**
     * 是否允许合并业务参数
     *
     * @param knbContext knb context
     * @param rawUrl     原始url
     * @return true表示页面允许合并业务参数
     */
    private static boolean isMergeAllowed(KnbContext knbContext, String rawUrl) {
        // Each check below returns false on the first failed condition, so the cheap null and
        // empty checks come before the config lookups and the URL match.
        if (knbContext == null) {
            return false;
        }

        // urlsetid为空，不允许合并参数
        String urlSetId = StartupParamsUtils.getBusinessParamId(knbContext.getPageParams());
        // A page with no urlSetId can never match a URL rule or a storage key, so it is rejected
        // here.
        if (TextUtils.isEmpty(urlSetId)) {
            return false;
        }

        // 该urlSetId在黑名单中，不允许合并参数
        BusinessParamBlackList blackListConfig = knbContext.getService(BusinessParamBlackList.class, new BusinessParamBlackList());
        // The list is checked for null and emptiness before contains, so a config that left
        // url_set_id absent or null blocks nothing.
        if (blackListConfig.urlSetIds != null && !blackListConfig.urlSetIds.isEmpty()
                && blackListConfig.urlSetIds.contains(urlSetId)) {
            return false;
        }

        // 没有开启业务下发feature开关，不允许合并参数
        BusinessParamConfig businessParamConfig = knbContext.getService(BusinessParamConfig.class, new BusinessParamConfig());
        // The default instance passed to getService has enabled false, so the feature stays off
        // unless a loaded config turns it on.
        if (!businessParamConfig.enabled) {
            return false;
        }

        // 页面设置不可滑动，不允许合并参数
        KnbPageParams params = knbContext.getPageParams();
        // Pages without params, or whose params say they cannot scroll, never get the parameter.
        if (params == null || !params.isScrollable()) {
            return false;
        }

        // 校验地址
        return StrategyUrlMatcher.matches(rawUrl, urlSetId);
    }

    /**
     * 获取业务参数
     *
     * @param knbContext knb context
     * @return 业务参数，可能为null
     */
    @Nullable
    private static String getBusinessParam(KnbContext knbContext) {
        if (knbContext == null) {
            return null;
        }

        // urlsetid为空，返回空参数
        String urlsetId = StartupParamsUtils.getBusinessParamId(knbContext.getPageParams());
        if (TextUtils.isEmpty(urlsetId)) {
            // A missing urlSetId is logged and treated as "no parameter", not as an error.
            KnbLog.info(knbContext, BusinessParamConstants.KNB_BUSINESS_PARAM_KEY, LOG_TAG, "urlSetId\u4e3a\u7a7a\uff0c\u8fd4\u56de\u7a7a\u53c2\u6570");
            return null;
        }

        String businessParam = null;

        try {
            // The storage is read with mtweb_business_param and a string built from the urlSetId;
            // for urlSetId "abc" that string is "mtweb_business_param_abc".
            businessParam = MsiEvents.getStorageWithDefault(BusinessParamConstants.MTWEB_BUSINESS_PARAM_KEY, BusinessParamConstants.MTWEB_BUSINESS_PARAM_KEY + "_" + urlsetId);
        } catch (Exception e) {
            // A storage failure is logged and leaves businessParam null, which the caller treats
            // as empty.
            KnbLog.error(knbContext, BusinessParamConstants.KNB_BUSINESS_PARAM_KEY, LOG_TAG, "\u83b7\u53d6\u4e1a\u52a1\u53c2\u6570\u5f02\u5e38", e);
        }

        return businessParam;
    }

    /**
     * 合并业务参数到url地址上 <br>
     * <p>
     * 规则： <br>
     * 1，是否有urlsetid <br>
     * 2，是否在业务参数黑名单中 <br>
     * 3，是否开启业务参数下发的feature开关 <br>
     * 4，是否有匹配到域名，路径规则 <br>
     * <p>
     * 以上4个条件，都满足的情况下，才会合并业务参数
     *
     * @param rawUrl     原始url
     * @param knbContext KNB context
     * @return 合并业务参数后的url，如果不允许合并业务参数，返回原始url
     */
    public static String mergeBusinessParams(String rawUrl, KnbContext knbContext) {
        if (knbContext == null) {
            return rawUrl;
        }

        // 校验是否允许合并业务参数
        boolean mergeAllowed = isMergeAllowed(knbContext, rawUrl);
        // When merging is not allowed, storage is never read.
        if (!mergeAllowed) {
            return rawUrl;
        }

        // 获取业务参数
        String businessParam = getBusinessParam(knbContext);
        // Both null and "" from storage end the merge here and keep the raw URL.
        if (TextUtils.isEmpty(businessParam)) {
            KnbLog.info(knbContext, BusinessParamConstants.KNB_BUSINESS_PARAM_KEY, LOG_TAG, "\u4e1a\u52a1\u53c2\u6570\u4e3a\u7a7a");
            return rawUrl;
        }

        // Starting from rawUrl means a failure inside replaceQueryParam still returns the original
        // URL.
        String ret = rawUrl;

        try {
            // 合并参数
            ret = UrlUtils2.replaceQueryParam(rawUrl, BusinessParamConstants.MTWEB_BUSINESS_PARAM_KEY, businessParam);
        } catch (Exception e) {
            KnbLog.error(knbContext, BusinessParamConstants.KNB_BUSINESS_PARAM_KEY, LOG_TAG, "\u5408\u5e76\u4e1a\u52a1\u53c2\u6570\u5f02\u5e38", e);
        }

        return ret;
    }
}
