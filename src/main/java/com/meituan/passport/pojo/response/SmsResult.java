/*
 * Plain holder for the fields of an SMS code request: request code, country code, mobile number,
 * whether voice delivery is used, and an action number.
 */
package com.meituan.passport.pojo.response;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SmsResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1577991430402643694L);
    }

    public String requestCode;

    public String countryCode;

    public String mobile;

    public Boolean isVoice;

    public int action;
}
