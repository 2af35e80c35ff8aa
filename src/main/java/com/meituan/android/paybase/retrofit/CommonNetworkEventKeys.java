/*
 * String constants naming the start, success and failure events of common network requests, plus
 * property keys for their values; nothing here sends events itself.
 */
package com.meituan.android.paybase.retrofit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CommonNetworkEventKeys {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The status variants are separate events from plain success and failure.
     */
    public static final String startEvent = "paybiz_common_network_start";
    public static final String succEvent = "paybiz_common_network_succ";
    public static final String failEvent = "paybiz_common_network_fail";
    public static final String statusSuccEvent = "paybiz_common_network_status_succ";
    public static final String statusFailEvent = "paybiz_common_network_status_fail";

    /**
     * The same five events again under b_pay_ names ending in _sc, matching the first set one to
     * one.
     */
    public static final String startEventSc = "b_pay_common_network_start_sc";
    public static final String succEventSc = "b_pay_common_network_succ_sc";
    public static final String failEventSc = "b_pay_common_network_fail_sc";
    public static final String statusSuccEventSc = "b_pay_common_network_status_succ_sc";
    public static final String statusFailEventSc = "b_pay_common_network_status_fail_sc";


    /**
     * Property keys for the values attached to an event.
     */
    public static final String requestPath = "request_path";
    public static final String isFromWeb = "is_from_web";
    public static final String duration = "duration";
    public static final String errorCode = "error_code";
    public static final String errorMsg = "error_msg";
    public static final String errorLevel = "error_level";

    static {
        // Runs once at class load with a fixed identifier.
        Paladin.record(-1590216970410919375L);
    }
}
