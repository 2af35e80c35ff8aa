/*
 * Groups three int constants, 1 to 3; the annotation type itself declares no elements.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

public @interface MapEnum {
    int STOCK_ITEM_DATA_LIST = 1;
    int GET_SPU_BY_ID = 2;
    int INFO_MONITOR_LIST = 3;
}
