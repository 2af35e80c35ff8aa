/*
 * Shared reply type for both GetSpCategoryListService methods, which post to the same path; the
 * payload is an ArrayList of CategoryValue.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSpCategoryListResponse extends BaseResponse<ArrayList<CategoryValue>> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
