/*
 * Declares a response type bound to itself through BaseResponse, adding only the static
 * patch-redirect field.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class WmPoiSpAreaVoV2Response extends BaseResponse<WmPoiSpAreaVoV2Response> {
    public static ChangeQuickRedirect changeQuickRedirect;

}
