/*
 * Response wrapper that types BaseResponse with an IMConditionBd payload. It is what
 * getIMConditionBd in IMConditionRequestBdBuilder emits.
 */
package com.sankuai.wme.me.data.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.IMConditionBd;

public class IMConditionBdResponse extends BaseResponse<IMConditionBd> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
