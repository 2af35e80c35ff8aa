/*
 * BaseResponse specialized to IMConditionBd, giving the BD condition request a concrete type for
 * its reply.
 */
package com.sankuai.wme.imapi.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.IMConditionBd;

public class IMConditionBdResponse extends BaseResponse<IMConditionBd> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
