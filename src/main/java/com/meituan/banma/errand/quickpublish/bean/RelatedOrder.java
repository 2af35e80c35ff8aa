/*
 * Groups the orders linked to one source order id and supplies the shared comparator that sorts
 * OrderDetail lists newest first. The comparator keeps no state beyond its patch hook, so the
 * single static instance can be reused across sorts.
 */
package com.meituan.banma.errand.quickpublish.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.banma.errand.common.bean.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Comparator;
import java.util.List;

public class RelatedOrder extends BaseBean {
    static {
        com.meituan.android.paladin.b.a("b231ed6de86a75412162415fd591e08f");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按发单时间倒序排列，null 排在最后
     */
    public static final Comparator<OrderDetail> CREATE_TIME_SORT_COMPARATOR = new Comparator<OrderDetail>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final int compare(OrderDetail orderDetail, OrderDetail orderDetail2) {
            int i;
            OrderDetail orderDetail3 = orderDetail;
            OrderDetail orderDetail4 = orderDetail2;
            Object[] objArr = {orderDetail3, orderDetail4};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch, when present, supplies the comparison result instead of the logic below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a979cd4ac89d3fb69089431d3270b0e", 4611686018427387904L)) {
                i = ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a979cd4ac89d3fb69089431d3270b0e")).intValue();
            } else {
                i = 0;
                // Two nulls compare as equal; a single null returns 1 or -1 so that it lands after
                // any non-null order.
                if (orderDetail3 != null || orderDetail4 != null) {
                    if (orderDetail3 == null) {
                        i = 1;
                    } else if (orderDetail4 == null) {
                        i = -1;
                    } else {
                        // Subtracting the first from the second gives descending order: with
                        // createTime 100 first and 200 second the result is 200 - 100 = 100, which
                        // is positive, so the 200 order sorts ahead.
                        i = orderDetail4.createTime - orderDetail3.createTime;
                    }
                }
            }
            return i;
        }
    };

    @SerializedName("sourceOrderId")
    public String sourceOrderId;

    @SerializedName("mtOrderList")
    public List<OrderDetail> mtOrderList;
}
