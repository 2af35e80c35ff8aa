/*
 * Passes coupon row clicks to the presenter. CouponListPresenter.getAdapter installs it as the
 * CouponItemVB listener, and each click hands the tapped coupon to selectCoupon, which opens the
 * delete confirmation dialog.
 */
package com.sankuai.meituan.retail.presenter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMCouponBean;
import com.sankuai.meituan.retail.view.adapter.coupon.CouponItemVB;

final class CouponItemClickHandler implements CouponItemVB.ItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CouponListPresenter presenter;

    public CouponItemClickHandler(CouponListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemClick(View view,IMCouponBean bean) {
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the normal body is skipped.
        if (PatchProxy.isSupport(new Object[]{view, bean}, this, changeQuickRedirect, false, "129943dea0a7f4d146e9eb6a7f137f41", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bean}, this, changeQuickRedirect, false, "129943dea0a7f4d146e9eb6a7f137f41");
            return;
        }
        presenter.selectCoupon(bean);
    }
}
