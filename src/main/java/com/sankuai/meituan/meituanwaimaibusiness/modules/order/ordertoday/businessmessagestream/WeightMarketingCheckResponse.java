/*
 * Response for the weight marketing check. BaseResponse is parameterized with the nested
 * WeightMarketingCheck, which holds an int status and the list of failed UnPassCondition entries.
 * WeightMarketingCheckService returns it inside an Observable.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.businessmessagestream;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class WeightMarketingCheckResponse extends BaseResponse<WeightMarketingCheckResponse.WeightMarketingCheck> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static class WeightMarketingCheck implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A fixed id keeps serialized forms of this payload readable across builds.
         */
        private static final long serialVersionUID = -1546802459686085599L;

        // 检测结果
        public int status;

        // 未通过的条件列表
        public List<UnPassCondition> unPassConditions;

    }

}
