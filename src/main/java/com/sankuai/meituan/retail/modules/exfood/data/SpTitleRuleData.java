/*
 * Holds four string-to-string rule maps, one for each brand and spec combination of a product
 * title, plus a help-page URL. @Keep stops code shrinking from renaming or removing the class, so
 * access by these field names keeps working.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/** @Description: 特供品名处理规则
 */
@Keep
public class SpTitleRuleData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5018733033707470859L);
    }

    /**
     * 规则：无品牌有规格
     */
    public Map<String, String> rule_noBrand_sku;
    /**
     * 规则：无品牌
     */
    public Map<String, String> rule_noBrand;
    /**
     * 规则：有品牌且有规格
     */
    public Map<String, String> rule_Brand_sku;
    /**
     * 规则：有品牌
     */
    public Map<String, String> rule_brand;
    /**
     * 规则 H5 URL：点击问号跳转
     */
    public String h5_url;
}
