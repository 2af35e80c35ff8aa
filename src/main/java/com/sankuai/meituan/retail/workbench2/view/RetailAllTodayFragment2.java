/*
 * Shows a date-scoped order list whose behaviour switches on an integer filter read from the
 * fragment arguments. Filter 0 wires the header card's sort and expand callbacks and uses the
 * plain empty-order state, while any other filter hides the header controls and shows the
 * cancelled-order text. The same filter becomes the presenter's query type and also picks the card
 * type, page name and page params. The selected date reaches the presenter through getDate and the
 * analytics params through getCustomPageParams, and the presenter is aborted when the view is
 * destroyed.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.ValueHolder;
import com.sankuai.meituan.retail.card2.OrderHeaderCard2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter5;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchContract5;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RetailAllTodayFragment2 extends RetailOrderBaseFragment2<OrderListPresenter5> implements WorkbenchContract5.PoiView, OrderHeaderCard2.HeaderActionListener {

    static {
        Paladin.record(8298931596235365814L);
    }

    /**
     * Bundle keys read in onCreate, so whoever builds the fragment's arguments must store the
     * filter and date under these names.
     */
    public static final String FILTER_KEY = "filter";
    public static final String DATE_KEY = "date";

    /**
     * Value 0 selects the header-with-controls mode; 13 only changes the empty icon, and every
     * other non-zero value shares the non-zero branches.
     */
    public int orderFilter = 0;
    public Date selectedDate;

    public RetailAllTodayFragment2() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderFilter = getArguments().getInt(FILTER_KEY);
            // Cast from a Serializable extra, so it stays null when the key is absent, which
            // getCustomPageParams then reports as 0.
            selectedDate = (Date) getArguments().getSerializable(DATE_KEY);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The header card replaces the base fragment's cardHelper, and it gets this fragment as
        // its listener only when orderFilter is 0 at this point.
        cardHelper = new OrderHeaderCard2(getContext(), false);
        if (orderFilter == 0) {
            ((OrderHeaderCard2) cardHelper).listener = this;
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        // Non-zero filters keep the header card but hide its controls.
        if (orderFilter != 0) {
            ((OrderHeaderCard2) cardHelper).hideControls();
        }
    }

    @Override
    public final void showPoiName(String statisticText) {
        // An empty or null statistic deselects the card rather than showing blank text; otherwise
        // the text is set before the card is selected.
        if (TextUtils.isEmpty(statisticText)) {
            cardHelper.setSelected(false);
        } else {
            ((OrderHeaderCard2) cardHelper).setStatistic(statisticText);
            cardHelper.setSelected(true);
        }
    }

    @Override
    public final Date getDate() {
        return selectedDate;
    }

    @Override
    public final int getEmptyIconRes() {
        // Example: filter 13 gives the eight icon, while filter 5 falls through to the nine icon.
        if (orderFilter == 0) {
            return Paladin.trace(R.drawable.retail_order_ic_order_empty_serven);
        } else if (orderFilter == 13) {
            return Paladin.trace(R.drawable.retail_order_ic_order_empty_eight);
        } else {
            return Paladin.trace(R.drawable.retail_order_ic_order_empty_nine);
        }
    }

    @Override
    public final int getEmptyTextRes() {
        return orderFilter == 0 ? R.string.retail_order_empty_order : R.string.retail_order_already_cancel;
    }

    @Override
    public final PresenterProvider2<OrderListPresenter5> createPresenter() {
        return new PresenterProvider2<OrderListPresenter5>() {
            @Override
            public final OrderListPresenter5 getPresenter() {
                OrderListPresenter5 presenter = new OrderListPresenter5();
                // The query type is copied when the presenter is created, so a later change to
                // orderFilter does not reach an existing presenter.
                presenter.queryType = getFilter(RetailAllTodayFragment2.this);
                return presenter;
            }
        };
    }

    @Override
    public final int getCardType() {
        // Card type is 1 for filter 0 and 11 for any other filter.
        return orderFilter == 0 ? 1 : 11;
    }

    @Override
    @Nullable
    public final String getPageName() {
        return orderFilter == 0 ? "c_e6u4q6of" : "c_a49se6xn";
    }

    @Override
    public final String getPageParams() {
        return "OrderAcceptedFragment_" + orderFilter;
    }

    @Override
    @Nullable
    public final Map<String, Object> getCustomPageParams() {
        Map<String, Object> params = new HashMap<>();
        // Epoch milliseconds of the selected date, or 0 when no date was passed.
        params.put("select_time", selectedDate == null ? 0 : selectedDate.getTime());
        return params;
    }

    public static int getFilter(RetailAllTodayFragment2 f) {
        return f.orderFilter;
    }

    /**
     * Any ValueHolder event triggers a full retry load, whatever value it carries.
     */
    public void onEventMainThread(ValueHolder eventCenter) {
        onRetryLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the presenter's outstanding work once the view is gone; the null check covers a
        // presenter that was never created.
        if (getPresenter() != null) {
            getPresenter().abort();
        }
    }

    @Override
    public final void onExpandChange(boolean expand) {
        adapter.setAllExpanded(expand);
    }

    @Override
    public final void onSortClick(final View view) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            AnalyticsHelper.createBuilder("40739923/c_e6u4q6of", "b_ixvoza_online_e_vt4gpmj5_mc")
                    .sendClick();
            // The popup opens on the presenter's current sort type, and the chosen type is saved
            // on the presenter before the visible list reloads with it.
            OrderSortPopup.show(getActivity(), view, getPresenter().sortType, new OrderSortPopup.SortListener() {
                @Override
                public final void onSortChanged(int type) {
                    if (getPresenter() != null) {
                        getPresenter().saveSortType(type);
                    }
                    onVisibleReload();
                }
            });
        }
    }
}
