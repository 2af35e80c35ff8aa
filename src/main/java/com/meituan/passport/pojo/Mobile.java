/*
 * Pairs a phone number with its country code, both kept as strings.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Mobile {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String number;
    public String countryCode;

    static {
        Paladin.record(7313784103130524717L);
    }

    /**
     * Leaves both fields null, to be assigned afterward.
     */
    public Mobile() {
    }

    public Mobile(String number, String countryCode) {
        this.number = number;
        this.countryCode = countryCode;
    }

}
