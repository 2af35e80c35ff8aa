/*
 * Shows the refund log list inside RetailRefundLogActivity. The presenter is named by the
 * PresenterProvider annotation instead of being built in a createPresenter override. The first
 * request is sent from observeLiveData after the base version has run. initViews sets up the empty
 * state with network error page support and enables both pull-down and pull-up refresh.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.workbench.presenter.RefundLogPresenter;
import com.sankuai.meituan.retail.workbench.view.base.RetailLogView;

@PresenterProvider(RefundLogPresenter.class)
public class RetailRefundLogFragment extends RetailOrderBaseFragment<RefundLogPresenter> implements RetailLogView {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("cddd8794d6a97139014d690b1a8a0b2b");
    }

    @Override
    public final void loadData() {

    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "a0bef7332a8c7b00def1a999c33d4e67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "a0bef7332a8c7b00def1a999c33d4e67");
            return;
        }
        super.initViews(view);
        // The network error page is enabled before the empty text is set, so the empty view can
        // show either a failed load or a genuinely empty log.
        emptyView.setEnableNetworkErrorPage(true);
        showEmptyText(getString(R.string.retail_order_empty_refund_log));
        refreshView.setHeaderRefreshable(true);
        refreshView.setFooterRefreshale(true);
    }

    @Override
    public final void observeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeaf99ce8a5757f6b262444a690331c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeaf99ce8a5757f6b262444a690331c3");
            return;
        }
        super.observeLiveData();
        // The refresh comes only after super.observeLiveData returns, so the first request is sent
        // only after the base class has finished its own setup in that method.
        refreshData();
    }

    @Override
    public final String getPageName() {
        // Fixed page name and page id. The id differs from the one the hosting activity tracks on
        // resume.
        return "RefundLogFragment";
    }

    @Nullable
    @Override
    public final String getPageId() {
        return "c_is0fk4ha";
    }

    @Override
    public final int getEmptyImageRes() {
        // The empty image is resolved through PaladinResolver.resolve, the same image the reminder
        // fragment uses in log mode.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a2514c004a3e1e049ae6258a32e0ff0", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a2514c004a3e1e049ae6258a32e0ff0")).intValue() : PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_six);
    }
}
