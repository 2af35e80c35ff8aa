/*
 * Plain holder for one header name and its value.
 */
package com.meituan.android.risk.mapi.bean;

import com.meituan.android.paladin.Paladin;

public final class RiskHeaderPair {

    public String name;

    public String value;

    static {
        Paladin.record(-7117770425598173164L);
    }
}
