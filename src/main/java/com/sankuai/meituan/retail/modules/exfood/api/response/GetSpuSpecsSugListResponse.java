/*
 * Typed reply for GetSpuSpecsSugListService.getSpuSpecsSugList, whose payload is an ArrayList of
 * plain String entries.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSpuSpecsSugListResponse extends BaseResponse<ArrayList<String>> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
