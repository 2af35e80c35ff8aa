/*
 * Holds two string constants for the pay flow: the business id placed in the recce pay URL, and a
 * callback key name.
 */
package com.sankuai.eh.component.recce;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PayConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(7533916457518327613L);
    }
    
    public static final String BUSINESS_ID = "wasai_pay_business_icashier_recce";
    public static final String CALLBACK_KEY = "bizPayCallBack";
}
