package com.meituan.android.knb.pageLoadStrategy;

import android.net.Uri;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

/**
 * finalUrl and startupParams are computed once, in the constructor. Changing enabled or matched
 * later does not recompute them.
 */
public final class PageLoadResult {

    public static final String logTag = "KnbPageLoadResult";

    static {
        Paladin.record(7443371335342110779L);
    }

    /**
     * 是否开启了页面加载策略
     */
    public boolean enabled;

    /**
     * 页面加载策略是否匹配成功
     */
    public boolean matched;

    /**
     * 策略分流原因
     */
    public String reason;

    /**
     * 策略分流详情
     */
    public String detail;

    /**
     * 最终使用的url
     */
    public String finalUrl;

    /**
     * 最终使用的KnbPageParams
     */
    public KnbPageParams startupParams;

    /**
     * 根据分流结果生成最终的url和KnbPageParams
     *
     * @param enabled      是否开启了页面加载策略
     * @param matched      页面加载策略是否匹配成功
     * @param reason       策略分流原因
     * @param detail       策略分流详情
     * @param url          原始url
     * @param pageParams   原pageParams参数
     * @param customParams 自定义的启动参数
     */
    public PageLoadResult(boolean enabled, boolean matched, String reason, String detail, String url,
                          KnbPageParams pageParams, Map<String, String> customParams) {
        this.enabled = enabled;
        this.matched = matched;
        this.reason = reason;
        this.detail = detail;
        // Both generators read enabled and matched, so these two fields must be assigned before
        // this line.
        this.finalUrl = generateFinalUrl(url);
        this.startupParams = generateFinalStartupParams(pageParams, customParams);
    }

    /**
     * 页面加载策略是否匹配成功
     *
     * @return true：匹配， false：不匹配
     */
    private boolean isValid() {
        return enabled && matched;
    }

    /**
     * 获取页面加载策略的匹配规则
     * <p>
     * 当前可能取值如下：
     * <p>
     * 1、"NOT USE"，未开启页面加载策略
     * 2、"deviceLevel"，机型降级匹配到
     * 3、"offlinePackageUnavailable"，离线包判定匹配到
     * 4、"NOT MATCH"，未匹配
     * 5、"Exception", 异常
     *
     * @return 匹配规则
     */
    private String getReason() {
        return reason;
    }

    /**
     * 获取页面加载策略的分流详情
     * <p>
     * 机型降级匹配时为机型等级名称，离线包判定匹配时为"true"，其余为"Empty"
     *
     * @return 分流详情
     */
    private String getDetail() {
        return detail;
    }

    /**
     * 获取页面加载策略修改后的final url
     *
     * @return final url
     * modify:
     * 1、页面加载策略命中，添加自定义query参数mt_force_ssr=1 & knb_resource_offline=false
     * 2、开关开启但未命中，添加mt_force_ssr=0
     * 3、开关关闭，直接使用原始url
     */
    private String getFinalUrl() {
        return finalUrl;
    }

    /**
     * 获取页面加载策略修改后的final KnbPageParams
     *
     * @return final KnbPageParams
     * modify:
     * 1、页面加载策略命中，添加自定义启动参数
     * 2、未命中，直接使用原始KnbPageParams
     * 3、开关关闭，直接使用原始KnbPageParams
     */
    private KnbPageParams getStartupParams() {
        return startupParams;
    }

    /**
     * 修改url
     *
     * @param url 原始url
     * @return 修改后的url
     */
    private String generateFinalUrl(String url) {
        // A disabled strategy keeps the url as given. When enabled, the url always gets
        // mt_force_ssr: 1 plus knb_resource_offline=false if matched, otherwise 0.
        if (!enabled) {
            return url;
        }
        try {
            Uri originUri = UrlUtils2.parseUri(url);
            Uri uri;
            if (matched) {
                Map<String, String> customParamsMap = new HashMap<String, String>() {{
                    put("mt_force_ssr", "1");
                    put("knb_resource_offline", "false");
                }};
                uri = UrlUtils2.mergeQueryParams(originUri, customParamsMap);
            } else {
                uri = UrlUtils2.replaceQueryParam(originUri, "mt_force_ssr", "0");
            }
            // A null from the url helper or any exception falls back to the original url, so the
            // page address is never lost.
            if (uri != null) {
                return uri.toString();
            } else {
                return url;
            }
        } catch (Exception e) {
            KnbLog.error("knb_pageLoadStrategy", logTag, "generateFinalUrl error", e);
            return url;
        }
    }

    /**
     * 获取页面加载策略修改的KnbPageParams，开关关闭或者策略未匹配则不改变原来的KnbPageParams
     *
     * @param pageParams   原pageParams
     * @param customParams 自定义的启动参数
     * @return 修改后的KnbPageParams
     */
    private KnbPageParams generateFinalStartupParams(KnbPageParams pageParams, Map<String, String> customParams) {
        // Custom params are merged only when both flags are true. A merge failure returns the
        // original params unchanged.
        if (!enabled || !matched) {
            return pageParams;
        }
        try {
            return StartupParamsUtils.mergeParams(pageParams, customParams);
        } catch (Exception e) {
            KnbLog.error("knb_pageLoadStrategy", logTag, "generateFinalKnbStartupParams error", e);
            return pageParams;
        }
    }
}
