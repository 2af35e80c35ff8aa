/*
 * Response wrapper that types BaseResponse with an IMCondition payload. Its only member is the
 * static changeQuickRedirect field.
 */
package com.sankuai.wme.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.bean.IMCondition;

public class IMConditionResponse extends BaseResponse<IMCondition> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
