/*
 * Describes the partial-refund preview reply: the data is a PartRefund whose partRefundPreVo holds
 * a list of reason strings and a list of Food entries.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Food;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PartRefundResponse extends BaseResponse<PartRefundResponse.PartRefund> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class PartRefund implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PartRefundPreVo partRefundPreVo;
    }

    public static class PartRefundPreVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<String> reasons;
        /**
         * Same Food type that RefundFoodDetailParam.toRefundFoodDetailParam turns into request
         * items.
         */
        public List<Food> detailList;
    }
}
