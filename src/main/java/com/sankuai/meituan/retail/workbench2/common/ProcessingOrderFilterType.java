/*
 * Integer filter codes, 1 through 4, for the processing-order list.
 */
package com.sankuai.meituan.retail.workbench2.common;

public @interface ProcessingOrderFilterType {
    int TYPE_ALL = 1;
    int TYPE_REALTIME = 2;
    int TYPE_PRE_WITHOUT_JOINT = 3;
    int TYPE_PRE_WITH_JOINT = 4;
}
