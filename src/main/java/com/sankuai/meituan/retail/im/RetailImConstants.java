/*
 * Holds the module-wide LIMIT constant of 14 and records the class with Paladin when it loads.
 */
package com.sankuai.meituan.retail.im;

import com.meituan.android.paladin.Paladin;

public final class RetailImConstants {
    public static final int LIMIT = 14;

    static {
        Paladin.record(-6627259109867142802L);
    }
}
