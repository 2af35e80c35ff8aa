/*
 * Source-only annotation for int fields. Its constants name the sale-time tag states: no tag,
 * selling within delivery time, not in delivery time and past delivery time.
 */
package com.sankuai.meituan.retail.product.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface RetailSaleTimeTagEnum {
    int NO_TAG = 0;
    //在售（在配送时间）标签
    int SELLING_TAG = 1;
    //不在配送时间
    int NOT_SALE_TIME = 2;
    //超过配送时间
    int EXCEED_SALE_TIME = 3;
}
