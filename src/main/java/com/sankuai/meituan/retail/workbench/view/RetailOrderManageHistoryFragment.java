/*
 * Lists historical orders for one filter type and an optional selected date, both read from the
 * fragment arguments and passed to each HistoryOrderPresenter it builds. The first load starts
 * from observeLiveData, and later loads come from refresh requests or from loadMoreData when a
 * launched screen returns OK for request 100. A TextView built in initViews serves as a list
 * header for a statistics line: updateStatistic adds it when text arrives and removes it when the
 * text is empty. The selected date feeds the query parameters, and the filter type chooses the
 * page id and empty-state image.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.HistoryOrderContract;
import com.sankuai.meituan.retail.workbench.presenter.HistoryOrderPresenter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RetailOrderManageHistoryFragment extends RetailOrderBaseFragment<HistoryOrderPresenter> implements HistoryOrderContract.View {
    /**
     * Redirect slot for the PatchProxy checks in this class; when a redirect is reported, the call
     * goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect quickRedirect3;
    /**
     * 0 by default and when the arguments lack the "filter" key; 0 selects one page id and empty
     * image, and any other value selects the alternatives.
     */
    private int filterType;
    /**
     * Null when missing from the arguments; getQueryParams then sends 0.
     */
    private Date selectDate;
    /**
     * Header view inflated in initViews and added to or removed from the adapter by
     * updateStatistic; null before initViews runs.
     */
    private TextView statisticView;

    static {
        PaladinResolver.register("74815487b35cfebc51d4c02d80c6d72c");
    }

    public RetailOrderManageHistoryFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "d75d0d338d805d7fa3b56fd49ce9ec4d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "d75d0d338d805d7fa3b56fd49ce9ec4d");
            return;
        }
        this.filterType = 0;
    }

    @Override
    @Nullable
    public final Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    public final View getExtraView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "d37f0fb05abc71de6133c8d50a759a37", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "d37f0fb05abc71de6133c8d50a759a37");
        } else if (this.statisticView == null || TextUtils.isEmpty(this.statisticView.getText())) {
            return null;
        } else {
            return this.statisticView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect3, false, "0186738c0880781b5cb45d71276dd2bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect3, false, "0186738c0880781b5cb45d71276dd2bc");
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, filterType keeps 0 and selectDate stays null. With arguments, getInt
        // returns 0 for a missing key and getSerializable returns null.
        if (getArguments() != null) {
            this.filterType = getArguments().getInt("filter");
            this.selectDate = (Date) getArguments().getSerializable("date");
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect3, false, "5c837d6518e66d7a1a43e501c6ffcb2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect3, false, "5c837d6518e66d7a1a43e501c6ffcb2b");
            return;
        }
        super.initViews(view);
        // Inflated against the root view to get layout parameters but not attached; it reaches the
        // list only when updateStatistic adds it as an adapter header.
        this.statisticView = (TextView) LayoutInflater.from(getContext()).inflate(PaladinResolver.resolve(R.layout.retail_order_header_business_statistic), (ViewGroup) view, false);
        showEmptyText(getString(R.string.retail_order_empty_order));
        // Enables both pull-down refresh and pull-up loading.
        this.refreshView.setHeaderRefreshable(true);
        this.refreshView.setFooterRefreshale(true);
    }

    @Override
    public final void observeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "c62ae0b14f098b3d03c2822f2d5da5ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "c62ae0b14f098b3d03c2822f2d5da5ec");
            return;
        }
        super.observeLiveData();
        // Starts the first load only after the base class's observeLiveData has run, rather than
        // in onStart.
        refreshData();
    }

    @Override
    public final void updateStatistic(@Nullable String statisticDesc) {
        if (PatchProxy.isSupport(new Object[]{statisticDesc}, this, quickRedirect3, false, "de6e8d594e877efccf2260a766075ada", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{statisticDesc}, this, quickRedirect3, false, "de6e8d594e877efccf2260a766075ada");
        } else if (this.statisticView != null) {
            if (TextUtils.isEmpty(statisticDesc)) {
                // The header count decides, not which header is present. Empty text removes the
                // statistic view whenever any header exists, and new text adds it only when the
                // adapter has no header at all. When a header is already showing, only its text
                // changes.
                if (this.adapter.getHeaderCount() > 0) {
                    this.adapter.removeHeaderView(this.statisticView);
                }
            } else {
                this.statisticView.setText(statisticDesc);
                if (this.adapter.getHeaderCount() <= 0) {
                    this.adapter.addHeaderView(this.statisticView);
                }
            }
        }
    }

    @Override
    public final int getEmptyImageRes() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "178a26f486aa5e7d4fb1357bb5ccfec2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "178a26f486aa5e7d4fb1357bb5ccfec2")).intValue();
        } else if (this.filterType == 0) {
            return PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_serven);
        } else {
            return PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_nine);
        }
    }

    @Override
    public final void onRefreshRequested() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "38edc220c1036430aa19e3f3bdf8e18c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "38edc220c1036430aa19e3f3bdf8e18c");
        } else {
            refreshData();
        }
    }

    @Override
    public final PresenterProvider2<HistoryOrderPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "8cf7bb4194f47001edda3c62400e1aa2", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "8cf7bb4194f47001edda3c62400e1aa2");
        }
        // Builds a new presenter on each getPresenter call with the filter type and date current
        // at that moment, so it matches the arguments once onCreate has run.
        return new PresenterProvider2<HistoryOrderPresenter>() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final HistoryOrderPresenter getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4e7be55005284195a468c8c963e12405", 4611686018427387904L)) {
                    return (HistoryOrderPresenter) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4e7be55005284195a468c8c963e12405");
                }
                final HistoryOrderPresenter historyOrderPresenter = new HistoryOrderPresenter();
                historyOrderPresenter.setFilterType(RetailOrderManageHistoryFragment.this.filterType);
                historyOrderPresenter.setSelectDate(RetailOrderManageHistoryFragment.this.selectDate);
                return historyOrderPresenter;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect3, false, "2d524557661a3e6b68dd860949713752", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect3, false, "2d524557661a3e6b68dd860949713752");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only an OK result for request 100 calls loadMoreData; every
        // other result or request code is ignored.
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    loadMoreData();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final Date getSelectDate() {
        return this.selectDate;
    }

    /**
     * Uses the same rule as getExtraView: returns the header only when it exists and shows text,
     * otherwise null.
     */
    private TextView getStatisticView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "d37f0fb05abc71de6133c8d50a759a37", 4611686018427387904L)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "d37f0fb05abc71de6133c8d50a759a37");
        } else if (this.statisticView == null || TextUtils.isEmpty(this.statisticView.getText())) {
            return null;
        } else {
            return this.statisticView;
        }
    }

    @Override
    @Nullable
    public final Map<String, Object> getQueryParams() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect3, false, "98dd781c717fcc056c24288a2759c529", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, quickRedirect3, false, "98dd781c717fcc056c24288a2759c529");
        }
        Map<String, Object> queryParams = new HashMap<>();
        // Date.getTime gives epoch milliseconds, so a date one second after the epoch sends 1000.
        // A null selectDate sends 0L, so the key is always present.
        queryParams.put("select_time", Long.valueOf(this.selectDate == null ? 0 : this.selectDate.getTime()));
        return queryParams;
    }

    @Override
    @Nullable
    public final String getPageId() {
        return this.filterType == 0 ? "c_e6u4q6of" : "c_a49se6xn";
    }

    @Override
    public final String getPageName() {
        return "HistoryOrderListFragment";
    }
}
