/*
 * Response wrapper whose payload is a WmProductFieldRuleResult of field rules, grouped by string
 * key.
 */
package com.sankuai.meituan.retail.api.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetFieldRuleResponse extends BaseResponse<WmProductFieldRuleResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2394453024406224948L);
    }
}
