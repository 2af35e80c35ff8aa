/*
 * Ties the generic BaseResponse to a RetailEditProductValueData payload. Beyond the static
 * redirect field, it declares no members of its own.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.RetailEditProductValueData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuByIdResponse extends BaseResponse<RetailEditProductValueData> {
  public static ChangeQuickRedirect changeQuickRedirect;
}
