/*
 * Source-retained int constants for a tab's state: not complete, complete or selected.
 */
package com.sankuai.wme.label.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 类描述：Tab 完成状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FoodLabelTabStatus {
    int TAB_UNCOMPLETE = 0;
    int TAB_COMPLETE = 1;
    int TAB_SELECTED = 2;
}
