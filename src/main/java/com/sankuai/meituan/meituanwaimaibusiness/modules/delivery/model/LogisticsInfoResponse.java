/*
 * Binds the generic BaseResponse to a LogisticsInfoV3 payload, so its data parses as that type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class LogisticsInfoResponse extends BaseResponse<LogisticsInfoV3> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
