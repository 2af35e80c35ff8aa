package com.meituan.banma.errand.quickpublish.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.meituan.peisong.paotui.capture.bean.ShopBean;

import java.util.HashMap;
import java.util.List;

/**
 * The waybill list screen as WaybillListPresenter sees it: the presenter loads shops and bills of one
 * platform account and pushes what is to be shown through these calls.
 */
public interface WaybillView {

    void initAfterLoadShop(@NonNull List<ShopBean> shopList, @NonNull ShopBean currentShop);

    void showCurrentShop(@NonNull ShopBean currentShop);

    void showWaybillErrorView(@NonNull String msg);

    /** Appends one loaded page of bills to the list. */
    void addOrderToListView(@NonNull List<BillBean> billList);

    void openEditBillActivity(@NonNull BillBean bill, @Nullable String querySession);

    /** Replaces the rows by the bills that match the query (all bills for a null query). */
    void showSearchResult(@Nullable String query, @NonNull List<BillBean> billList);

    /** The errand orders already published for the shown bills, by bill id. */
    void showRelatedOrders(@NonNull HashMap<String, List<OrderDetail>> orderMap);

    void showConfirmDialog(@NonNull BillBean bill, List<OrderDetail> orderList);

    void clearOrderAndQuery();

    void showEmptyViewWithRes(int msgId);

    void setLoadMoreComplete();

    void setLoadMoreError();

    void showProgress(String msg);

    void dismissProgress();

    void finishActivity();
}
