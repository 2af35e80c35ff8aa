/*
 * Typed reply for GetSpTitleRuleService.getSpTitleRule, which sends no fields; the BaseResponse
 * payload is one SpTitleRuleData.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.SpTitleRuleData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpTitleRuleResponse extends BaseResponse<SpTitleRuleData> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
