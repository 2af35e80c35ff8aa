package com.sankuai.meituan.retail.card2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int holding a retail order list type (the order tab a card list is built for, e.g. 2,
 * 3, or the pre-order types 9, 10, 11, 13, 16 that CardFactory checks).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RetailOrderCardType {
}
