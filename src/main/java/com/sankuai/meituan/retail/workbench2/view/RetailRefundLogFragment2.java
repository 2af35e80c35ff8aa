/*
 * Shows a paged order list whose presenter is the OrderPagePresenter named in the
 * @PresenterProvider annotation. It keeps no state of its own. Each override returns a fixed value
 * or defers to the base class, and RetailOrderBaseFragment2 reads those values to configure the
 * page: the empty-state icon and text, a card type, back-to-top behavior and two page identifiers.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.presenter.OrderPagePresenter;

/**
 * 履约 - 已售后
 */
@PresenterProvider(OrderPagePresenter.class)
public class RetailRefundLogFragment2 extends
        RetailOrderBaseFragment2<OrderPagePresenter> implements PagedListView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8533446878889954046L);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in every method here that checks PatchProxy, a redirected call replaces the body;
        // otherwise view setup is left entirely to the base class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ceef1d03f345afffeb958bd7abe51f01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ceef1d03f345afffeb958bd7abe51f01");
        } else {
            super.initViews(view);
        }
    }

    @Override
    public final int getEmptyIconRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f1dec7400dc3f7a82722dbf7bc8d08a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f1dec7400dc3f7a82722dbf7bc8d08a")).intValue();
        }
        // This empty-state icon is the same one the reminder list shows in history mode.
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_six);
    }

    @Override
    public final boolean isBackTopEnabled() {
        // Back-to-top stays off for this list, unlike the reminder list in pending mode.
        return false;
    }

    @Override
    public final int getEmptyTextRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c12f0177cff4c8360b1e8267b515bb75", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c12f0177cff4c8360b1e8267b515bb75")).intValue();
        }
        return R.string.retail_order_empty_history_refund;
    }

    @Override
    public final int getCardType() {
        // Fixed card type handed to the base class; the reminder list returns 7 or 12 for the same
        // hook.
        return 9;
    }

    @Override
    public final String getPageParams() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d80d0ff617f8595e3df4ee9da4750215", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d80d0ff617f8595e3df4ee9da4750215");
        }
        // Fixed string returned to the base-class hook; the reminder list returns
        // ReminderListFragment here.
        return "RefundLogFragment";
    }

    @Override
    @Nullable
    public final String getPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4807e63fde89c853a7782c60fb764764", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4807e63fde89c853a7782c60fb764764");
        }
        // Constant page identifier passed to the base class; it does not depend on any state of
        // this fragment.
        return "c_is0fk4ha";
    }

}
