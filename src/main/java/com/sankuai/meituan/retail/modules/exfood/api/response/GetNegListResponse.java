/*
 * Typed reply for GetNegSpuListService.getNegSpuList, whose BaseResponse payload is one
 * NegSpuListResponse object.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.NegSpuListResponse;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetNegListResponse extends BaseResponse<NegSpuListResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
