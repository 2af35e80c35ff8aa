/*
 * Response type whose data is an AutoAcceptInfo; GetAutoAcceptInfoBuilder casts incoming responses
 * to it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class AutoAcceptInfoResponse extends BaseResponse<AutoAcceptInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
