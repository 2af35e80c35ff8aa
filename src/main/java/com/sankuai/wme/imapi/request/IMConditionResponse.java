/*
 * Typed response wrapper that lets the network layer parse the condition endpoint's payload into
 * an IMCondition.
 */
package com.sankuai.wme.imapi.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.imapi.model.IMCondition;

/**
 * 根据："api/instant/message/condition"接口返回
 */
public class IMConditionResponse extends BaseResponse<IMCondition> {

    public static ChangeQuickRedirect changeQuickRedirect;
}
