/*
 * Sends order-module reports to RetailSniffer, every one under BUSINESS_TAG. Plain events go
 * through normal. Response and exception reports are first reduced to two strings and then sent
 * through smell5. The methods are static and keep no state, so they can be called in any order.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class OrderSniffer {

    /**
     * Every report method passes this as its first argument, so all events from this class are
     * grouped under one tag.
     */
    public static final String BUSINESS_TAG = "waimai_b_retail_order";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3120638971085858885L);
    }

    public static void report(@NonNull final String functionKey, final String module) {
        RetailSniffer.normal(BUSINESS_TAG, functionKey, module);
    }

    public static void reportWithParams(@NonNull final String functionKey,
                                        final String module,
                                        final String param1,
                                        final String param2) {
        RetailSniffer.smell5(BUSINESS_TAG, functionKey, module, param1, param2);
    }

    public static void reportResponse(@NonNull final String functionKey,
                                      final String module,
                                      final ResponseWrapper response) {
        // A null wrapper, null response or null error each becomes an empty string, so smell5 gets
        // two non-null texts; a successful call usually fills res and leaves err empty.
        String res = response != null && response.response != null ? response.response.toString() : "";
        String err = response != null && response.error != null ? response.error.toString() : "";
        RetailSniffer.smell5(BUSINESS_TAG, functionKey, module, res, err);
    }

    public static void reportException(@NonNull final String functionKey,
                                       final String module,
                                       final Exception e) {

        // The first text comes from the wrapped cause, not from e itself, and is empty if e, its
        // cause or the cause's message is null; the second is e.toString(), empty when e is null.
        String exp = e != null && e.getCause() != null && e.getCause().getMessage() != null
                ? e.getCause().getMessage() : "";

        String msg = e != null && e.toString() != null
                ? e.toString() : "";

        RetailSniffer.smell5(BUSINESS_TAG, functionKey, module, exp, msg);
    }
}
