/*
 * Ties the generic BaseResponse to an ArrayList of SpProductDetail entries as its payload. Beyond
 * the static redirect field, it adds no fields.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.SpProductDetail;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.ArrayList;

public class GetSearchSugListResponse extends BaseResponse<ArrayList<SpProductDetail>> {
  public static ChangeQuickRedirect changeQuickRedirect;
}
