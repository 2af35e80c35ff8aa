/*
 * Typed reply for GetWeightUnitListService, whose payload is an ArrayList of String, the same
 * shape as GetSpuSpecsSugListResponse.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetWeightUnitListResponse extends BaseResponse<ArrayList<String>> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
