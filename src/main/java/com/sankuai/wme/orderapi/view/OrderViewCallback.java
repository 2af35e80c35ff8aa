/*
 * Declares integer codes, a string extra key and two callbacks for order views. Implementers map
 * one int code to another and receive an order status value.
 */
package com.sankuai.wme.orderapi.view;

public interface OrderViewCallback {

    public static final int CODE_1 = 1;

    public static final int CODE_2 = 2;

    public static final int CODE_3 = 3;

    public static final int CODE_11 = 11;

    public static final int CODE_12 = 12;

    public static final int CODE_13 = 13;

    public static final int CODE_14 = 14;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    public static final int CODE_17 = 17;

    public static final int CODE_18 = 18;

    public static final int CODE_19 = 19;

    public static final int CODE_20 = 20;

    public static final int CODE_21 = 21;

    public static final int CODE_22 = 22;

    /**
     * Interface fields are implicitly public, static and final, so this is a second constant with
     * the same value 22 as CODE_22.
     */
    int CODE_22_ALIAS = 22;

    public static final int CODE_23 = 23;

    public static final int CODE_24 = 24;

    /**
     * Extra key for page code.
     */
    public static final String EXTRA_PAGE_CODE = "extra_page_code";

    public static final int CODE_4 = 4;

    public static final int CODE_0 = 0;

    public static final int CODE_MINUS_1 = -1;

    /**
     * Takes one int code and returns an int; what the result means is set by each implementation.
     */
    int mapOrderStatus(int code);

    /**
     * The parameter is named orderListButtonType, although the method is named for an order
     * status.
     */
    void setOrderStatus(int orderListButtonType);
}
