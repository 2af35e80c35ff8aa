/*
 * Sort direction codes: 1 for ascending, 0 for descending.
 */
package com.sankuai.meituan.retail.workbench2.common;

public @interface SortType {
    int SORT_ASC = 1;
    int SORT_DESC = 0;
}
