/*
 * Holds one public string constant, EXCEPTION, set to "ExceptionLog", plus a patch-redirect field;
 * defines no behaviour.
 */
package com.dianping.video.constant;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public class CommonData {
    public static final String EXCEPTION = "ExceptionLog";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("464355894784dc9447991b94c31d7fb4");
    }

    public CommonData() {
    }
}
