/*
 * Page constants 1 and 2; GetChangeInfoByIdReqData.setType maps them to the request codes 0 and 1.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

public @interface StockDataPageEnum {
    int CORRECT = 1;
    int INFO_UPDATE = 2;
}
