package com.sankuai.wme.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.im.model.IMConditionBd;

/**
 * Types the common response envelope to this package's IMConditionBd (with the om fields) for the
 * condition/bd call; com.sankuai.wme.imapi.request holds the same pair over the imapi model.
 */
public class IMConditionBdResponse extends BaseResponse<IMConditionBd> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
