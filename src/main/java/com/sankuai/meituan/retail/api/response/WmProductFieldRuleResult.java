/*
 * Field-rule payload that maps a string key to its list of WmProductFieldRuleVo; the Keep
 * annotation keeps shrinking tools from removing or renaming the class.
 */
package com.sankuai.meituan.retail.api.response;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.WmProductFieldRuleVo;

import java.util.List;
import java.util.Map;

@Keep
public class WmProductFieldRuleResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, List<WmProductFieldRuleVo>> mFiledRuleResultMap;

    static {
        Paladin.record(-5837933089774107496L);
    }
}
