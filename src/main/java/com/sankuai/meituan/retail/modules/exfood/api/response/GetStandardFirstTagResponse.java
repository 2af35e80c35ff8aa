/*
 * Typed reply for GetStandardFirstTagService, reusing the CategoryValue element type of
 * GetSpCategoryListResponse inside an ArrayList payload.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

//获取首个tag
public class GetStandardFirstTagResponse extends BaseResponse<ArrayList<CategoryValue>>{

    public static ChangeQuickRedirect changeQuickRedirect;
}
