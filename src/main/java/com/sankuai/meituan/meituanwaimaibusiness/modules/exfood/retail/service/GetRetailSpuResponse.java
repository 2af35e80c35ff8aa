/*
 * Fixes BaseResponse's payload type to WmProductSpuVo, so GetRetailSpuService's request yields a
 * concrete, typed response class.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetRetailSpuResponse extends BaseResponse<WmProductSpuVo> {

    public static ChangeQuickRedirect changeQuickRedirect;

}
