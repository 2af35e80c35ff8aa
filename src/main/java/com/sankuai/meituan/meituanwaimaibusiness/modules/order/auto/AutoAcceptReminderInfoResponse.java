/*
 * Response type whose data is an AutoAcceptReminderInfo; it is the type parameter of
 * GetAutoAcceptReminderInfoBuilder.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.auto;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class AutoAcceptReminderInfoResponse extends BaseResponse<AutoAcceptReminderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
