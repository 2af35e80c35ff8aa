/*
 * Ties the generic BaseResponse to a WmProductFieldRuleResult payload. Beyond the static redirect
 * field, it declares no members of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.WmProductFieldRuleResult;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetFieldRuleResponse extends BaseResponse<WmProductFieldRuleResult> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
