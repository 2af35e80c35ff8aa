/*
 * Tags diagnostic events with the shop-decorate business key and forwards them to RetailSniffer.
 * logNormal and logSimple pass their two strings straight through. The private logResponse and
 * logException flatten a network response or an exception into two strings and send them, together
 * with the first two arguments, through logSmell4 to smell5. Null parts become empty strings, so
 * smell5 never receives null in those two fields.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class ShopDecorateSniffer {
    /**
     * Each method below passes the same literal rather than this constant, so a change to the key
     * has to be made in both places.
     */
    public static final String BUSINESS_SHOP_DECORATE = "waimai_b_retail_shop_decorate";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6712362979130972020L);
    }

    public static void logNormal(@NonNull String str, String str2) {
        RetailSniffer.normal("waimai_b_retail_shop_decorate", str, str2);
    }

    public static void logSimple(@NonNull String str, String str2) {
        RetailSniffer.smellSimple("waimai_b_retail_shop_decorate", str, str2);
    }

    private static void logSmell4(@NonNull String str, String str2, String str3, String str4) {
        RetailSniffer.smell5("waimai_b_retail_shop_decorate", str, str2, str3, str4);
    }

    private static void logResponse(@NonNull String str, String str2, ResponseWrapper responseWrapper) {
        Object[] objArr = {str, str2, responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1f4e95f09c83c0be7ab89eb5b1994404", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1f4e95f09c83c0be7ab89eb5b1994404");
        } else {
            // The third field is response.toString() and the fourth is error.toString(); each is
            // "" when the wrapper or that part is null. For example, a wrapper with a response but
            // no error sends the response text and "".
            logSmell4(str, str2, (responseWrapper == null || responseWrapper.response == null) ? "" : responseWrapper.response.toString(), (responseWrapper == null || responseWrapper.error == null) ? "" : responseWrapper.error.toString());
        }
    }

    private static void logException(@NonNull String str, String str2, Exception exc) {
        Object[] objArr = {str, str2, exc};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "af241442f70a6b54714f35874720b959", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "af241442f70a6b54714f35874720b959");
            return;
        }
        // The third field is the cause's message and the fourth is the exception's own toString.
        // An exception with no cause therefore sends "" and its toString.
        logSmell4(str, str2, (exc == null || exc.getCause() == null || exc.getCause().getMessage() == null) ? "" : exc.getCause().getMessage(), (exc == null || exc.toString() == null) ? "" : exc.toString());
    }
}
