/*
 * Sends custom analytics events under the pay category. reportEvent derives a page key from the
 * given activity and forwards it to LxReporter together with the event name, the fixed event code
 * and the caller's map of values.
 */
package com.meituan.android.mtb.container;

import android.app.Activity;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pay.uniffi.kernel.impl.statistics.LxReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class PayReporter {

    public static final String PAY_CATEGORY = "pay";
    public static final String PAY_EVENT_CODE = "c_pay_0o7h2x9j";
    public static final String BIZPAY_CUSTOM_SC_KEY = "b_pay_bizpay_module_custom_sc";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7763956020920124819L);
    }
 
    public static void reportEvent(Activity activity, String eventName, Map<String, Object> valueCid) {
        Object[] args = {activity, eventName, valueCid};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch redirect accepts these arguments, it handles the report and LxReporter is
        // not called here.
        if (PatchProxy.isSupport(args, null, redirect, true, "0e914e5166c924a3ac27df1b18604a2f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "0e914e5166c924a3ac27df1b18604a2f");
            return;
        }
        // The page key is built from the activity passed in, so the same event name reported from
        // two activities carries two different page keys.
        LxReporter.reportCustom(PAY_CATEGORY, AppUtil.generatePageInfoKey(activity), eventName, PAY_EVENT_CODE, valueCid);
    }

}
