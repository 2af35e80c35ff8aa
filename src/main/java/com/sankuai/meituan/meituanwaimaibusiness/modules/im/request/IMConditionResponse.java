package com.sankuai.meituan.meituanwaimaibusiness.modules.im.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.im.model.IMCondition;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * The data payload is parsed as an IMCondition.
 */
public class IMConditionResponse extends BaseResponse<IMCondition> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
