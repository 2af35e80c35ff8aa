/*
 * Builds coupon adapter items plus an optional header item of view type 2 for a coupon list.
 * convert first checks for emptiness. It then makes one pass that wraps each non-null coupon as a
 * type 1 item and ORs together isGrabbed for every element. Finally it decides whether to insert
 * the header at index 0.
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

public final class CouponStatusConverter implements MultiTypeAdapter2.DataConverter<IMCouponBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8441014658097462094L);
    }

    @Override
    public final List<MultiTypeAdapter2.Item> convert(List<IMCouponBean> list) {
        ArrayList arrayList = new ArrayList();
        // Empty or null input still shows the header alone, so the returned list is never empty.
        if (CollectionUtils2.isEmpty(list)) {
            arrayList.add(createHeaderItem());
            return arrayList;
        }
        boolean z = false;
        for (IMCouponBean iMCouponBean : list) {
            // isGrabbed runs before the null check because it returns false for null itself, and
            // the OR keeps z true once any coupon has grabStatus 2.
            z |= isGrabbed(iMCouponBean);
            if (iMCouponBean != null) {
                arrayList.add(createCouponItem(iMCouponBean));
            }
        }
        // The header goes first only when no coupon has been grabbed yet
        if (!z) {
            // Inserting at 0 after the loop shifts every coupon item down by one: two coupons
            // become header, coupon, coupon.
            arrayList.add(0, createHeaderItem());
        }
        return arrayList;
    }

    private boolean isGrabbed(IMCouponBean iMCouponBean) {
        Object[] objArr = {iMCouponBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fa90d775af4d296f4baa08ddd9a89c8",
                4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "3fa90d775af4d296f4baa08ddd9a89c8")).booleanValue();
        }
        // Only the exact value 2 counts as grabbed; null and every other status give false.
        return iMCouponBean != null && iMCouponBean.grabStatus == 2;
    }

    private MultiTypeAdapter2.Item createHeaderItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a29d2594355d15708ef05205ee15f074",
                4611686018427387904L)) {
            return (MultiTypeAdapter2.Item) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "a29d2594355d15708ef05205ee15f074");
        }
        return new MultiTypeAdapter2.Item(2, null);
    }

    private MultiTypeAdapter2.Item createCouponItem(IMCouponBean iMCouponBean) {
        return new MultiTypeAdapter2.Item(1, iMCouponBean);
    }
}
