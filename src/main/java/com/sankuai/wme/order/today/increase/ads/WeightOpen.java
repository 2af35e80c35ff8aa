/*
 * Payload of OpenWeightBuilder's request, holding a reminder text and the list of blocking
 * UnPassCondition entries. It extends BaseResponse parameterized with itself.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

public class WeightOpen extends BaseResponse<WeightOpen> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5b1dd8c8332b5738f2dc0ce82af2d89b");
    }

    /**
     * 开通智能任务提醒说明
     */
    public String remind;

    /**
     * 不能再开启任务的明细条件
     */
    public List<UnPassCondition> unPassConditions;
}
