/*
 * A result object whose only field maps string keys to lists of WmProductFieldRuleVo field rules.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;
import java.util.Map;

@Keep
public class WmProductFieldRuleResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Map<String, List<WmProductFieldRuleVo>> mFiledRuleResultMap;

}
