/*
 * Integer sort-direction constants: ASCENDING is 1 and DESCENDING is 0.
 */
package com.sankuai.meituan.retail.workbench.base;

public @interface SortType {
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 0;
}
