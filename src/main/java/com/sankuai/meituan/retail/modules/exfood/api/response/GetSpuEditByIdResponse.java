/*
 * BaseResponse subtype that fixes the payload type to RetailEditProductValueData, so a reply
 * carrying it needs no cast by the caller.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetSpuEditByIdResponse extends BaseResponse<RetailEditProductValueData> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
