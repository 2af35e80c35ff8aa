/*
 * Response for opening weight that is also its own payload type: BaseResponse of WeightOpen
 * carrying a remind text and the list of UnPassCondition entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public class WeightOpen extends BaseResponse<WeightOpen> {

    public static ChangeQuickRedirect changeQuickRedirect;

    // 提示
    public String remind;

    // 未通过的条件列表
    public List<UnPassCondition> unPassConditions;

}
