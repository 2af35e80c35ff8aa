/*
 * Shows the goods-compensation history list, building its own RetailOrderCompensatePresenter with
 * history mode switched on. Pull refresh is enabled at both the header and the footer of the
 * refresh view, the empty view gets a network error page, and data is reloaded on every onStart
 * and on each refresh call. It is placed in the screen by RetailOrderCompensateLogListActivity,
 * which the current-list fragment opens from its log link.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.RetailOrderCompensatePresenter;
import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * There is no PresenterProvider annotation here; the presenter comes from the createPresenter
 * override instead.
 */
public class RetailOrderCompensateLogFragment extends RetailOrderBaseFragment<RetailOrderCompensatePresenter> implements RetailOrderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("fdd0d5b542f0f463a59d01daa8bf12a4");
    }

    @Override
    public final PresenterProvider2<RetailOrderCompensatePresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "81b9ddd0fa6f72f81f7bd6e01eb2b232", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "81b9ddd0fa6f72f81f7bd6e01eb2b232");
        }
        // Each getPresenter call builds a new presenter, so whether one instance is kept is up to
        // the caller.
        return new PresenterProvider2<RetailOrderCompensatePresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RetailOrderCompensatePresenter getPresenter() {
                return createPresenter();
            }

            private RetailOrderCompensatePresenter createPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c539576682b7be782a4ab5f71b4b5e2", 4611686018427387904L)) {
                    return (RetailOrderCompensatePresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c539576682b7be782a4ab5f71b4b5e2");
                }
                RetailOrderCompensatePresenter cVar = new RetailOrderCompensatePresenter();
                // Set before the presenter is returned, so history mode is already on when any
                // load runs.
                cVar.setHistoryMode(true);
                return cVar;
            }
        };
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd3910161ce2c51aa62ddcc7c295895d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd3910161ce2c51aa62ddcc7c295895d")).intValue();
        }
        return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_six);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "51aa689943e091540b1648c0f0e92491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "51aa689943e091540b1648c0f0e92491");
            return;
        }
        super.initViews(view);
        // Unlike the current-list fragment, both ends of refreshView are made refreshable here.
        this.refreshView.setHeaderRefreshable(true);
        this.refreshView.setFooterRefreshale(true);
        showEmptyText(getString(R.string.retail_order_empty_good_compensate_log_order));
        // Lets a failed load show a network error page instead of only the empty text.
        this.emptyView.setEnableNetworkErrorPage(true);
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82974139e8397a5d473662fa55dbc4dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82974139e8397a5d473662fa55dbc4dd");
            return;
        }
        super.onStart();
        // Reloads on every start, so coming back to this screen fetches again; this is also the
        // first load, since observeLiveData is not overridden here.
        refreshData();
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db2632ef0dc8da80cfc2bafc82db15ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db2632ef0dc8da80cfc2bafc82db15ee");
        } else {
            // Same path as onStart, so a manual refresh and a restart load the same way.
            refreshData();
        }
    }

    @Override
    public final String getPageName() {
        return "OrderCompensateLogFragment";
    }

    @Override
    @Nullable
    public final String getPageId() {
        // This id differs from the one the hosting activity reports in onResume, so the fragment
        // and the activity are tracked as separate pages.
        return "c_rbr42koi";
    }
}
