/*
 * Source-retained annotation holding three int tab-status constants, 0, 1 and 2; it has no runtime
 * presence.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FoodLabelTabStatus {
    public static final int TAB_0 = 0;
    public static final int TAB_1 = 1;
    public static final int TAB_2 = 2;
}
