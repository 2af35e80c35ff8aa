package com.meituan.banma.errand.quickpublish.model;

import android.content.Context;
import android.content.Intent;

import com.meituan.banma.errand.quickpublish.mrn.ErrandQuickMrnActivity;

/**
 * Opens the errand order pages, which live in the module's MRN container (ErrandQuickMrnActivity): an order's
 * detail, or the editor of a captured bill before it is published.
 */
public final class OrderEditor {
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_BILL_ID = "billId";
    public static final String EXTRA_QUERY_SESSION = "querySession";

    private OrderEditor() {
    }

    public static void openOrderDetail(Context context, String orderId, int source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ErrandQuickMrnActivity.class);
        intent.putExtra(EXTRA_PAGE, "orderDetail");
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    public static void startEdit(Context context, String billId, String querySession) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ErrandQuickMrnActivity.class);
        intent.putExtra(EXTRA_PAGE, "editOrder");
        intent.putExtra(EXTRA_BILL_ID, billId);
        intent.putExtra(EXTRA_QUERY_SESSION, querySession);
        context.startActivity(intent);
    }
}
