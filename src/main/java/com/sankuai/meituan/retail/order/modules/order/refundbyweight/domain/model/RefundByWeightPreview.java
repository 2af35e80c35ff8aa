/*
 * Serializable preview response: partRefundPreVo holds the Food detail rows and a list of reason
 * strings, either of which may be null. The static block calls Paladin.record when the class
 * loads.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweight.domain.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Food;

import java.io.Serializable;
import java.util.List;

public class RefundByWeightPreview implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailPartRefundPreVo partRefundPreVo;

    public static class RetailPartRefundPreVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Food> detailList;
        public List<String> reasons;
    }

    static {
        Paladin.record(-4436796724603739464L);
    }
}
