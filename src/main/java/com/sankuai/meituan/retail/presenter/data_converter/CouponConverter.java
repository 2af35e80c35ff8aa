/*
 * Turns a list of coupon beans into adapter items, one item of view type 1 per non-null coupon, in
 * input order. convert walks the list and hands each element to createCouponItem, and the class
 * keeps no state beyond the static redirect field.
 */
package com.sankuai.meituan.retail.presenter.data_converter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;

import java.util.ArrayList;
import java.util.List;

public final class CouponConverter implements MultiTypeAdapter2.DataConverter<IMCouponBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2244393841965085912L);
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<IMCouponBean> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the dispatched result is returned
        // and none of the code below runs.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "96b13abbddd2e321ed22c43e8b67a272",
                4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "96b13abbddd2e321ed22c43e8b67a272");
        }
        List<MultiTypeAdapter2.Item> arrayList = new ArrayList<>();
        // A null or empty input yields an empty, mutable list rather than null.
        if (CollectionUtils2.isEmpty(list)) {
            return arrayList;
        }
        for (IMCouponBean iMCouponBean : list) {
            // Null entries are dropped, so the output can be shorter than the input: three coupons
            // with one null give two items.
            if (iMCouponBean != null) {
                arrayList.add(createCouponItem(iMCouponBean));
            }
        }
        return arrayList;
    }

    private MultiTypeAdapter2.Item createCouponItem(IMCouponBean iMCouponBean) {
        Object[] objArr = {iMCouponBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c148d4245c4e1122e682dd37d3a17e48",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "c148d4245c4e1122e682dd37d3a17e48");
        }
        return new MultiTypeAdapter2.Item(1, iMCouponBean);
    }
}
