/*
 * Declares three distinct int codes, 1 to 3, as annotation constants.
 */
package com.sankuai.meituan.retail.modules.exfood.weight.correction.entity;

public @interface BindClickEnum {
    int BIND_REPLACE = 1;
    int BIND_ONLY = 2;
    int CANCEL = 3;
}
