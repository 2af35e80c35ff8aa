/*
 * Holds fixed status strings as public constants; each is a plain literal, so any comparison
 * against them must match the exact text, including the underscore-separated forms.
 */
package com.dianping.picassocontroller.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CallBackConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5389190457969209517L);
    }

    public static final String SUCCESS_STATUS = "success_next";

    public static final String COMPLETE_STATUS = "success_complete";

    public static final String FAIL_STATUS = "fail";

    public static final String ACTION_STATUS = "action";


}
