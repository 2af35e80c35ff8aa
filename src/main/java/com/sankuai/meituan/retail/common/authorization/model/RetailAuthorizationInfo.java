/*
 * Holds one account's link access policy as returned by the server: a gray switch taking a
 * SwitchType value, the page URL to show when access is denied, the blocked link list and a
 * polling interval.
 */
package com.sankuai.meituan.retail.common.authorization.model;

import android.support.annotation.IntDef;
import android.support.annotation.Keep;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class RetailAuthorizationInfo implements Serializable {
    public static final long serialVersionUID = -451812762233322838L;
    public int graySwitch; // 灰度开关
    public String unauthorizedPageUrl; // 无权页面URL
    public List<String> unauthorizedUrls; // 链接黑名单列表
    public int pollingInterval; // 轮询时间间隔

    /**
     * In AuthorizationUrlUtils.isUrlUnauthorized, graySwitch 0 allows every link unchecked, 1
     * reports blocked links but allows them, and 2 reports and blocks them.
     */
    @IntDef({SwitchType.TYPE_NO_REPORT_AND_INTERCEPT, SwitchType.TYPE_ONLY_REPORT, SwitchType.TYPE_REPORT_AND_INTERCEPT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwitchType {
        int TYPE_NO_REPORT_AND_INTERCEPT = 0; // 不上报 不拦截
        int TYPE_ONLY_REPORT = 1; // 只上报不拦截
        int TYPE_REPORT_AND_INTERCEPT = 2; // 上报且拦截
    }

}
