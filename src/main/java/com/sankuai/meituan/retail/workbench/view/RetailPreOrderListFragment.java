/*
 * Shows the pre-order list as a RetailOrderBaseFragment backed by a PreOrderPresenter. Each
 * overridden method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch, and only runs its own body when the answer is no. On start, the
 * fragment copies the begin time, end time and position flag from its arguments into the presenter
 * and then refreshes, so the query window the presenter uses comes from those arguments.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.PreOrderListContract;
import com.sankuai.meituan.retail.workbench.presenter.PreOrderPresenter;

public class RetailPreOrderListFragment extends RetailOrderBaseFragment<PreOrderPresenter>
        implements PreOrderListContract.PreOrderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("057b66613ed058ca5ea2d2201b4d61f6");
    }

    /**
     * Both an explicit load and onStart end in refreshData, so a load repeats the same request
     * with whatever time window the presenter currently holds.
     */
    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2d6702beb5488e75e7528d6b6dc68a3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2d6702beb5488e75e7528d6b6dc68a3");
        } else {
            refreshData();
        }
    }


    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "70ad87f744f1ce05f5a2c17bd93971d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "70ad87f744f1ce05f5a2c17bd93971d2");
            return;
        }
        super.initViews(view);
        // The empty state gets the pre-order text, and footer refresh is switched on so the list
        // can be refreshed by pulling from the bottom.
        showEmptyText(getString(R.string.empty_pre_order_first));
        refreshView.setFooterRefreshale(true);
    }

    @Override
    public final int getEmptyImageRes() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5dd089b2382814cfb07e3448145d3ee", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5dd089b2382814cfb07e3448145d3ee")).intValue() : PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_one);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c7b1909bde0ebb934c93f97d9cd5e1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c7b1909bde0ebb934c93f97d9cd5e1c");
            return;
        }
        super.onStart();
        Bundle bundle = getArguments();
        // Arguments are read on every start rather than once, so values changed between starts
        // take effect. An absent key leaves the presenter's previous value in place, and with no
        // arguments at all no refresh happens here.
        if (bundle != null) {
            if (bundle.containsKey("begin_time")) {
                getPresenter().setBeginTime(bundle.getLong("begin_time"));
            }
            if (bundle.containsKey("end_time")) {
                getPresenter().setEndTime(bundle.getLong("end_time"));
            }
            if (bundle.containsKey("position")) {
                // Only position 0 marks the first position: position 0 gives true, position 2
                // gives false, and a non-int value falls back to -1 and so gives false.
                getPresenter().setFirstPosition(bundle.getInt("position", -1) == 0);
            }
            refreshData();
        }
    }

    @Override
    public final PresenterProvider2<PreOrderPresenter> createPresenter() {
        // Each getPresenter call on this provider builds a new PreOrderPresenter with no settings;
        // the time window and position flag are applied later in onStart.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb8521282be08fc7e05d3429a49d4512", 4611686018427387904L) ? (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb8521282be08fc7e05d3429a49d4512") : new PresenterProvider2<PreOrderPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final PreOrderPresenter getPresenter() {
                return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0a0acd1e7b90d3bcfb9d2a7ac048f80", 4611686018427387904L) ? (PreOrderPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0a0acd1e7b90d3bcfb9d2a7ac048f80") : new PreOrderPresenter();
            }
        };
    }
}
