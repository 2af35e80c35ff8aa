/*
 * Response of the kick request, carrying no payload, only the code kickDevice compares with 0.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.account.history;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class LoginHistoryKickResponse extends BaseResponse<Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
