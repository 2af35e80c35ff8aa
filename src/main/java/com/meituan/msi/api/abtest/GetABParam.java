/*
 * Input of an AB-test lookup: the key to query and an optional platform that the parameter checker
 * limits to "arena", "halo" or "haima".
 */
package com.meituan.msi.api.abtest;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class GetABParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiParamChecker(in = {"arena", "halo", "haima"})
    public String platform;

    /*
    AB key
     */
    public String key;

    static {
        Paladin.record(89115620740816611L);
    }
}
