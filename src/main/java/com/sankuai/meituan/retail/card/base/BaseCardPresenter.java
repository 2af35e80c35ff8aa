package com.sankuai.meituan.retail.card.base;

/**
 * Receives the progress of the actions started from an order card. Each status is one of the
 * action states (1 running, 2 done and refreshed, 6 refresh only, others finished).
 */
public interface BaseCardPresenter {
    void onQueryStatus(int status);

    void onAcceptStatus(int status);

    void onConfirmStatus(int status);

    void onCancelStatus(int status);

    void onPrintStatus(int status);

    void onRefreshStatus(int status);

    void onRefundStatus(int status);

    void onRejectStatus(int status);

    void onCallCustomerStatus(int status);

    void onLoadDataStatus(int status);

    void onDeliveryStatus(int status);
}
