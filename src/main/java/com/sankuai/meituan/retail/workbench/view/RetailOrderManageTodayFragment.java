/*
 * Shows a refreshable list of retail orders for one filter type and an optional date, both read
 * from the fragment arguments, and builds its presenter with that same filter type. After the
 * views are set up it listens on the default EventBus, and the first load starts once live data is
 * observed. setHeaderText, part of the view contract, shows or hides a statistics header row above
 * the list. The filter type also picks the empty-state image, page name and page id, and the date
 * feeds getFilterDate and the extra params. Most methods first ask PatchProxy whether a patch
 * handles the call; if so, they hand the call over and skip their own body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.FooterEvent;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench.presenter.OrderManageContract;
import com.sankuai.meituan.retail.workbench.presenter.OrderManagePresenter;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RetailOrderManageTodayFragment extends RetailOrderBaseFragment<OrderManagePresenter> implements OrderManageContract.OrderManageView {
    /**
     * Handed to the PatchProxy checks in this class's methods; the anonymous provider below keeps
     * its own field of the same name.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until initViews inflates it, so header calls made earlier are ignored.
     */
    public TextView businessStatisticView;
    /**
     * Zero unless the "filter" argument says otherwise; zero, 13 and any other value each pick a
     * different empty image.
     */
    private int filterType;
    /**
     * Stays null when there are no arguments or no "date" entry.
     */
    private Date filterDate;

    static {
        com.meituan.android.paladin.b.a("0e53ca133c9fe93a2944490f2d3f087d");
    }

    public RetailOrderManageTodayFragment() {
        // When a patch takes over, filterType is not assigned here, but an int field already
        // defaults to 0, so the value is the same.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "776bff1f39172d0e6b09e6d723095d58", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "776bff1f39172d0e6b09e6d723095d58");
        } else {
            this.filterType = 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect, false, "9743976aa5f0380c9c7ecd3cf4df81c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect, false, "9743976aa5f0380c9c7ecd3cf4df81c9");
            return;
        }
        super.onCreate(bundle);
        // Without arguments the fragment keeps filter 0 and a null date; a missing "filter" key
        // also reads as 0 from Bundle.getInt.
        if (getArguments() != null) {
            this.filterType = getArguments().getInt("filter");
            this.filterDate = (Date) getArguments().getSerializable("date");
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "a043c3626175d6ef4f8f15b943037d1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "a043c3626175d6ef4f8f15b943037d1d");
            return;
        }
        super.initViews(view);
        // Must stay paired with the unregister in onDestroyView, or the bus keeps a reference to a
        // fragment whose view is gone.
        EventBus.getDefault().register(this);
        // Passing the list view as parent with attachToRoot false gives the row layout params
        // without adding it; setHeaderText adds it later as an adapter header.
        this.businessStatisticView = (TextView) LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.retail_order_header_business_statistic), (ViewGroup) view, false);
        showEmptyText(getString(R.string.retail_order_empty_order));
        // Enables both pull-to-refresh at the top and load-more at the bottom.
        this.refreshView.setHeaderRefreshable(true);
        this.refreshView.setFooterRefreshale(true);
    }

    @Override
    public final void observeLiveData() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fb518057cc9e8c67084ec78414c62945", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fb518057cc9e8c67084ec78414c62945");
            return;
        }
        super.observeLiveData();
        // Starts the first load only after the base class has set up its observers, so the result
        // has somewhere to go.
        refreshData();
    }

    @Override
    public final void setHeaderText(String headerText) {
        if (PatchProxy.isSupport(new Object[]{headerText}, this, patchRedirect, false, "52ad85c770b956d93b24f6b470ad5b03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{headerText}, this, patchRedirect, false, "52ad85c770b956d93b24f6b470ad5b03");
            return;
        }
        // Guards against calls that arrive before initViews has inflated the header.
        if (this.businessStatisticView == null) {
            return;
        }
        // Empty text keeps the previous text and takes the header away while one is shown.
        if (TextUtils.isEmpty(headerText)) {
            if (this.adapter.getHeaderCount() > 0) {
                this.adapter.removeHeaderView(this.businessStatisticView);
                return;
            }
            return;
        }
        this.businessStatisticView.setText(headerText);
        // The header is added only while none is shown.
        if (this.adapter.getHeaderCount() <= 0) {
            this.adapter.addHeaderView(this.businessStatisticView);
        }
    }

    @Override
    public final Date getFilterDate() {
        return this.filterDate;
    }

    @Override
    public final int getEmptyImageRes() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "c288d1e8f13d3830cebd88ad08afb5f7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "c288d1e8f13d3830cebd88ad08afb5f7")).intValue();
        }
        // For example, filter 0 gives the "serven" image, 13 gives "eight", and any other value
        // such as 5 gives "nine".
        if (this.filterType == 0) {
            return com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_serven);
        }
        return this.filterType == 13 ? com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_eight) : com.meituan.android.paladin.b.a(R.drawable.retail_order_ic_order_empty_nine);
    }

    @Override
    public final void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "824359caac8809f0525ac103d5e51334", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "824359caac8809f0525ac103d5e51334");
        } else {
            // Reloads the list from the start rather than fetching the next page.
            reloadData();
        }
    }

    @Override
    public final PresenterProvider2<OrderManagePresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2f1a1ac585305744ae9f0f27a4f17475", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2f1a1ac585305744ae9f0f27a4f17475");
        }
        // getPresenter creates a new presenter on every call and reads filterType at that moment,
        // so the value from onCreate reaches it only if the provider is asked after onCreate.
        return new PresenterProvider2<OrderManagePresenter>() {
            public static ChangeQuickRedirect patchRedirect;

            private OrderManagePresenter newPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe472271cf4ac0c368d11d159f208c41", 4611686018427387904L)) {
                    return (OrderManagePresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe472271cf4ac0c368d11d159f208c41");
                }
                OrderManagePresenter orderManagePresenter = new OrderManagePresenter();
                orderManagePresenter.setFilterType(RetailOrderManageTodayFragment.this.filterType);
                return orderManagePresenter;
            }

            @Override
            public final OrderManagePresenter getPresenter() {
                OrderManagePresenter orderManagePresenter;
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fe472271cf4ac0c368d11d159f208c41", 4611686018427387904L)) {
                    orderManagePresenter = (OrderManagePresenter) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fe472271cf4ac0c368d11d159f208c41");
                } else {
                    orderManagePresenter = new OrderManagePresenter();
                    orderManagePresenter.setFilterType(RetailOrderManageTodayFragment.this.filterType);
                }
                return orderManagePresenter;
            }
        };
    }

    /**
     * Called by EventBus on the main thread for each posted FooterEvent while the fragment is
     * registered; it clears the list's loading state.
     */
    public void onEventMainThread(FooterEvent footerEvent) {
        if (PatchProxy.isSupport(new Object[]{footerEvent}, this, patchRedirect, false, "2d0a184c6eda8f15e04a036bfa59c1b7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{footerEvent}, this, patchRedirect, false, "2d0a184c6eda8f15e04a036bfa59c1b7");
        } else {
            clearLoadingState();
        }
    }

    @Override
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "09a4b951973890dd85a0c7ea102df4f2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "09a4b951973890dd85a0c7ea102df4f2");
        }
        // For example, filter 13 gives "OrderAcceptedFragment_13", so each filter reports as its
        // own page.
        return "OrderAcceptedFragment_" + this.filterType;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "210e7bcc3236b41d5527433d7ce96a4f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "210e7bcc3236b41d5527433d7ce96a4f");
            return;
        }
        super.onDestroyView();
        // Unregisters and detaches the presenter after the base teardown, so no bus event or
        // presenter callback reaches the destroyed view.
        EventBus.getDefault().unregister(this);
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
    }

    @Override
    public final View getExtraView() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "909f4b9e7cb65b6d765f9c410d236a6b", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "909f4b9e7cb65b6d765f9c410d236a6b");
        }
        // The header is offered only when it exists and holds text, which matches when
        // setHeaderText keeps it in the adapter.
        if (this.businessStatisticView == null || TextUtils.isEmpty(this.businessStatisticView.getText())) {
            return null;
        }
        return this.businessStatisticView;
    }

    @Override
    @Nullable
    public final Map<String, Object> getExtraParams() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7372d76644cbd9fdffce271b899c346a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7372d76644cbd9fdffce271b899c346a");
        }
        HashMap hashMap = new HashMap();
        // The date goes out as epoch milliseconds, and 0 stands for no date, so a null filterDate
        // never reaches getTime.
        hashMap.put("select_time", Long.valueOf(this.filterDate == null ? 0L : this.filterDate.getTime()));
        return hashMap;
    }

    @Override
    @Nullable
    public final String getPageId() {
        // Only filter 0 gets the first page id; every other filter type shares the second.
        return this.filterType == 0 ? "c_e6u4q6of" : "c_a49se6xn";
    }
}
