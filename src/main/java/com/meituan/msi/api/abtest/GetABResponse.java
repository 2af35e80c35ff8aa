/*
 * Result of an AB-test lookup: data holds the value found for the key and extra holds the
 * additional values copied from the test result.
 */
package com.meituan.msi.api.abtest;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@MsiSupport
public class GetABResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /*
    AB value
     */
    public String data;

    /*
    extra values of the AB result
     */
    public Map<String, Object> extra;

    static {
        Paladin.record(1509205213718623028L);
    }
}
