/*
 * Ties the generic BaseResponse to a GetSpuAndTopCount payload. Beyond the static redirect field,
 * it declares no members of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.GetSpuAndTopCount;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuAndTopCountResponse extends BaseResponse<GetSpuAndTopCount> {
  public static ChangeQuickRedirect changeQuickRedirect;
}
