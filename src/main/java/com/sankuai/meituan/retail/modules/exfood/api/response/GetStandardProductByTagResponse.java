/*
 * Typed reply for GetStandardProductByTagService; the payload is an ArrayList of SpProductDetail
 * for the requested pageNum and pageSize.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetStandardProductByTagResponse extends BaseResponse<ArrayList<SpProductDetail>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
