/*
 * Shared integer codes; as interface fields they are implicitly public static final.
 */
package com.sankuai.meituan.retail.card.base;

public interface OrderCodes {

    int CODE_2001 = 2001;

    int CODE_2013 = 2013;

    int CODE_5001 = 5001;

    int CODE_ZERO = 0;

    int CODE_ONE = 1;

    int CODE_TWO = 2;
}
