/*
 * Typed reply for GetRetailSpuService.getSpuById, whose BaseResponse payload is an
 * SpWmProductWrapperData, so callers need no cast.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.SpWmProductWrapperData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

//获取商品信息
public class GetRetailSpuByIdResponse extends BaseResponse<SpWmProductWrapperData> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
