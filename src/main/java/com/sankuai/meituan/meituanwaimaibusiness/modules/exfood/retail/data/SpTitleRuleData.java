/*
 * Serializable title rule payload: an H5 page URL plus two string-to-string rule maps, one for
 * branded and one for unbranded products.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Map;

public class SpTitleRuleData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String h5_url;
    public Map<String, String> rule_brand;
    public Map<String, String> rule_noBrand;

}
