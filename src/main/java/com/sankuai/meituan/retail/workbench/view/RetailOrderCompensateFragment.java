/*
 * Lists current goods-compensation orders by reusing the base fragment's list, refresh view and
 * empty view, with the presenter type given by the PresenterProvider annotation. A text link to
 * the compensation log is put both in a footer row added to the adapter and inside the empty view,
 * so the log can be reached whether or not there are rows. Data is loaded once after the base
 * class observes its live data, and again on each refresh call. Every method except getPageName
 * and getPageId first asks PatchProxy.isSupport and, when it reports support, dispatches there and
 * skips its own body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench.presenter.RetailOrderCompensatePresenter;
import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;

/**
 * The presenter class is declared here; the log fragment instead overrides createPresenter so it
 * can switch on history mode.
 */
@PresenterProvider(value = RetailOrderCompensatePresenter.class)
public class RetailOrderCompensateFragment extends RetailOrderBaseFragment<RetailOrderCompensatePresenter> implements RetailOrderView {
    /**
     * Shared by every guarded method of this class and handed to PatchProxy; the anonymous click
     * listener declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("95ccb9265c790c78b97524e5fde109cc");
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f050b8051fc4aff8becc8d9fde566e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f050b8051fc4aff8becc8d9fde566e1");
            return;
        }
        // The base setup runs first because the calls below work on emptyView, which this class
        // uses but does not assign.
        super.initViews(view);
        showEmptyText(getString(R.string.empty_good_compensate_order));
        // Gives the empty state the same log link as the footer built in createAdapter.
        setupLogButton(emptyView, R.id.txt_order_footview);
    }

    @Override
    @NonNull
    public final RetailOrderListAdapter createAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b155f022337b2d831f3d5e7075abfcd7", 4611686018427387904L)) {
            return (RetailOrderListAdapter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b155f022337b2d831f3d5e7075abfcd7");
        }
        // Inflated with recyclerView as parent but attachToRoot false, so it takes that parent's
        // layout params without being added to it; the adapter then owns it as a footer.
        View inflate = LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.retail_footer_button), this.recyclerView, false);
        setupLogButton(inflate, R.id.txt_go_history);
        RetailOrderListAdapter createAdapter = super.createAdapter();
        // A null header means only the footer is added.
        createAdapter.setHeaderAndFooter(null, inflate);
        return createAdapter;
    }

    @Override
    public final void observeLiveData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70b4d6a58af51150635555b670465413", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70b4d6a58af51150635555b670465413");
            return;
        }
        super.observeLiveData();
        // The first load starts only after the base observers are registered, so its result
        // reaches them.
        refreshData();
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6627fc4c741fa0fdd31f1d445159b58c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6627fc4c741fa0fdd31f1d445159b58c");
        } else {
            refreshData();
        }
    }

    /**
     * Precondition: view must contain a TextView with id i; findViewById would otherwise return
     * null and setVisibility would throw. The text is made visible here, so callers need not show
     * it first.
     */
    private void setupLogButton(View view, int i) {
        Object[] objArr = {view, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e218712195961afef909f86da950642d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e218712195961afef909f86da950642d");
            return;
        }
        TextView textView = (TextView) view.findViewById(i);
        textView.setVisibility(View.VISIBLE);
        textView.setText(getString(R.string.good_compensate_log_order));
        textView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa1c7efd41daa2038a827e8709ab79ef", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa1c7efd41daa2038a827e8709ab79ef");
                    return;
                }
                // The click event uses the same page id that getPageId returns for this fragment.
                AnalyticsHelper.createBuilder("c_5clx34dn", "b_ixvoza_online_e_znecbfu2_mc").sendClick();
                // getActivity is null once the fragment is detached; in that case only the click
                // event is sent and no screen opens.
                if (RetailOrderCompensateFragment.this.getActivity() != null) {
                    Intent intent = new Intent(RetailOrderCompensateFragment.this.getActivity(), RetailOrderCompensateLogListActivity.class);
                    RetailOrderCompensateFragment.this.getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bfebe9664f5c54c0ab88881f7a7569b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bfebe9664f5c54c0ab88881f7a7569b")).intValue();
        }
        return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_three);
    }

    @Override
    public final String getPageName() {
        return "OrderCompensateFragment";
    }

    @Override
    @Nullable
    public final String getPageId() {
        return "c_5clx34dn";
    }
}
