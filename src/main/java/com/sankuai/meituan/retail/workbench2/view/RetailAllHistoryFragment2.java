/*
 * Shows a history order list for one selected date, where filter value 0 gives the main list and
 * any other value gives an alternate list with the header controls hidden and different
 * empty-state art, text, card type and page name. Fragment arguments set filter and selectedDate,
 * which initViews, the presenter factory and the page-parameter methods read. The header card held
 * in the shared cardHelper field receives error statistics and expand events, and a successful
 * result for REQUEST_CODE reloads the page through onPageEnter.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.OrderHeaderCard2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListContract3;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter4;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 历史订单列表
 */
public class RetailAllHistoryFragment2 extends RetailOrderBaseFragment2<OrderListPresenter4>
        implements OrderListContract3.View2, OrderHeaderCard2.HeaderActionListener {
    public static final String DATE_ARG = "date";
    public static final String FILTER_ARG = "filter";

    public static final int REQUEST_CODE = 100;

    static {
        Paladin.record(605402967581744558L);
    }

    public int filter;
    public Date selectedDate;

    public RetailAllHistoryFragment2() {
        // With no arguments, filter stays 0, so every branch below takes the main-list path.
        filter = 0;
    }

    @Override
    @Nullable
    public final Activity getActivity14() {
        return super.getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which also selects the main list.
            filter = getArguments().getInt(FILTER_ARG);
            // Can be null if the caller put no date; getCustomPageParams then reports 0.
            selectedDate = (Date) getArguments().getSerializable(DATE_ARG);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts to OrderHeaderCard2 in the methods below rely on cardHelper holding this type.
        cardHelper = new OrderHeaderCard2(getContext(), false);
        if (filter == 0) {
            ((OrderHeaderCard2) cardHelper).listener = this;
        }
    }

    @Override
    public final void initViews(@NonNull View view) {
        super.initViews(view);
        // Any non-zero filter hides all header controls; the main list hides only sorting and
        // keeps expand.
        if (filter != 0) {
            ((OrderHeaderCard2) cardHelper).hideControls();
        } else {
            ((OrderHeaderCard2) cardHelper).hideSortControls();
        }
    }

    @Override
    public final void showError(@Nullable String content) {
        // Null or empty content only deselects the card and leaves the previous statistic text in
        // place.
        if (TextUtils.isEmpty(content)) {
            cardHelper.setSelected(false);
            return;
        }
        ((OrderHeaderCard2) cardHelper).setStatistic(content);
        cardHelper.setSelected(true);
    }

    @Override
    public final int getEmptyIconRes() {
        if (filter == 0) {
            return R.drawable.retail_order_ic_order_empty_serven;
        } else {
            return R.drawable.retail_order_ic_order_empty_nine;
        }
    }

    @Override
    public final int getEmptyTextRes() {
        return filter == 0 ? R.string.retail_order_empty_order : R.string.retail_order_already_cancel;
    }

    @Override
    public final PresenterProvider2<OrderListPresenter4> createPresenter() {
        return new PresenterProvider2<OrderListPresenter4>() {
            @Override
            public final OrderListPresenter4 getPresenter() {
                OrderListPresenter4 presenter = new OrderListPresenter4();
                // The presenter takes filter as its tab index along with the date, using the
                // values current when getPresenter runs.
                presenter.tabIndex = filter;
                presenter.selectedDate = selectedDate;
                return presenter;
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled or other results never trigger a reload.
        if (resultCode != -1) {
            return;
        }
        if (requestCode == REQUEST_CODE) {
            onPageEnter();
        }
    }

    @Override
    public final Date getDate() {
        return selectedDate;
    }

    @Nullable
    @Override
    public final Map<String, Object> getCustomPageParams() {
        Map<String, Object> dataMap = new HashMap<>();
        // Sent as epoch milliseconds; for example, a null date is reported as 0L.
        dataMap.put("select_time", selectedDate == null ? 0L : selectedDate.getTime());
        return dataMap;
    }

    @Override
    public final String getPageParams() {
        return "HistoryOrderListFragment";
    }

    @Override
    public final int getCardType() {
        // Card type 1 for the main list, 11 for any other filter.
        return filter == 0 ? 1 : 11;
    }

    @Nullable
    @Override
    public final String getPageName() {
        return filter == 0 ? "c_e6u4q6of" : "c_a49se6xn";
    }

    @Override
    public final void onExpandChange(boolean isExpand) {
        // The header's expand toggle applies to every item in the adapter at once.
        adapter.setAllExpanded(isExpand);
    }

    @Override
    public final void onSortClick(View view) {

    }
}
