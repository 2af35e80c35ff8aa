/*
 * Holds a url and an error message as public fields; getUrl and getErrorMsg return them unchanged,
 * or null if they were never set.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CustomServiceUrl {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String url;
    public String errMsg;

    static {
        Paladin.record(5077634054509587191L);
    }

    public String getUrl() {
        return url;
    }

    public String getErrorMsg() {
        return errMsg;
    }
}
