/*
 * Typed envelope for the weight marketing check. BaseResponse is parameterized with the nested
 * WeightMarketingCheck, which holds a status of 1 or 2 and the list of UnPassCondition reasons.
 * WeightMarketingCheckService emits it.
 */
package com.sankuai.wme.order.today.increase.ads;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * api/poi/v5/weight/marketing/check 新的检测是否可开启的response
 */
public class WeightMarketingCheckResponse extends BaseResponse<WeightMarketingCheckResponse.WeightMarketingCheck> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8b0ea99c61ee518836f30ce021ef7cfc");
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing response instance.
     */
    public static class WeightMarketingCheck implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * A fixed serial id keeps serialized instances compatible while the fields stay
         * compatible.
         */
        private static final long serialVersionUID = -1546802459686085599L;

        /**
         * 可以开通任务的状态，1：符合条件，2：不符合条件
         */
        public int status;

        /**
         * 不可开启条件
         */
        public List<UnPassCondition> unPassConditions;

    }

}
