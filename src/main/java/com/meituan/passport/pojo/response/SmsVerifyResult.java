/*
 * Carries the same SMS fields as SmsResult plus a responseCode string, so one object holds the
 * request details and the code together.
 */
package com.meituan.passport.pojo.response;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SmsVerifyResult extends SmsResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1258754005468579174L);
    }

    public String responseCode;

}
