/*
 * Typed reply for GetSpuInTagService.getCountByTagId, binding the BaseResponse payload to a
 * GetCountByTagIdRespEntity so callers read it without casting.
 */
package com.sankuai.meituan.retail.modules.exfood.api.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetCountByTagIdResponse extends BaseResponse<GetCountByTagIdRespEntity> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
