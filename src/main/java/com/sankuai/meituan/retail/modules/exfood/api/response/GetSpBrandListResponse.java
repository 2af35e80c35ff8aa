/*
 * Typed reply for GetSpBrandListService.getSpBrandList; the type argument is a concrete ArrayList
 * of BrandValue rather than a List.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSpBrandListResponse extends BaseResponse<ArrayList<BrandValue>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
