/*
 * Holds eight string code constants; the class declares no methods, and its static block passes a
 * fixed number to Paladin.record when the class is loaded.
 */
package com.sankuai.meituan.retail.card.base;

import com.meituan.android.paladin.Paladin;

public final class CardCodes {
    static {
        Paladin.record(3917857812919701300L);
    }

    public static final String CODE_SECONDARY = "12002";
    public static final String CODE_TERTIARY = "12003";
    public static final String CODE_PRIMARY = "12001";
    public static final String CODE_UNKNOWN = "12999";
    public static final String CODE_PRODUCT_338 = "338";
    public static final String CODE_PRODUCT_358 = "358";
    public static final String CODE_PRODUCT_335 = "335";
    public static final String CODE_PRODUCT_337 = "337";
}
