/*
 * Configures the compensate-log order list by overriding the base fragment's hooks with fixed
 * values: card type 13, the page params and page name strings, an empty-state icon and text, and
 * back-to-top turned off. Its presenter provider builds an OrderListPresenter2 with normalOnly
 * set.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.common.PagedListView;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter2;

public class RetailOrderCompensateLogFragment2 extends RetailOrderBaseFragment2<OrderListPresenter2> implements PagedListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2807106222212301728L);
    }

    @Override
    public final int getCardType() {
        return 13;
    }

    @Override
    public final String getPageParams() {
        return "OrderCompensateLogFragment";
    }

    @Override
    public final PresenterProvider2<OrderListPresenter2> createPresenter() {
        // When PatchProxy reports support for this call, the dispatched result is returned and the
        // provider below is never built; the same guard pattern opens the other methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0edefb0dcf63694fd8d0fb4529f702e6", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0edefb0dcf63694fd8d0fb4529f702e6");
        }
        return new PresenterProvider2<OrderListPresenter2>() {
            @Override
            public final OrderListPresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd6d7bd397ab75d886adfa2891c3152b", 4611686018427387904L)) {
                    return (OrderListPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd6d7bd397ab75d886adfa2891c3152b");
                }
                // Each getPresenter call makes a new presenter, and normalOnly is set before it is
                // returned, so the caller never receives it unset.
                OrderListPresenter2 presenter = new OrderListPresenter2();
                presenter.normalOnly = true;
                return presenter;
            }
        };
    }

    @Nullable
    @Override
    public final String getPageName() {
        return "c_rbr42koi";
    }

    @Override
    public final int getEmptyIconRes() {
        // The drawable id passes through Paladin.trace, and that call's return value is what this
        // override hands back as the icon resource.
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_six);
    }

    @Override
    public final int getEmptyTextRes() {
        return R.string.retail_order_empty_history_compensate;
    }

    @Override
    public final boolean isBackTopEnabled() {
        return false;
    }
}
