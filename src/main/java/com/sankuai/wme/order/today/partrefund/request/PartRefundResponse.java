/*
 * Response shape for the part-refund preview: the BaseResponse payload is a PartRefund that wraps
 * a PartRefundPreVo holding the reason strings and the Food items of the order.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;
import java.util.List;

/**
 * 对应partRefund/preView 返回数据
 */
public class PartRefundResponse extends BaseResponse<PartRefundResponse.PartRefund> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e136d57c42359ef763993038919a6f34");
    }

    public static class PartRefund implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Has no initializer, so it is null unless the parser fills it; callers must check it
         * before reading reasons or detailList.
         */
        public PartRefundPreVo partRefundPreVo;

    }

    public static class PartRefundPreVo implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        //退款理由
        public List<String> reasons;

        //商品详情
        public List<Food> detailList;
    }
}
