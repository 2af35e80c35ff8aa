/*
 * Integer codes for the standard, temporary-switch and merchant-defined meal preparation times.
 */
package com.sankuai.meituan.sla.mealtime.bean;

public interface MealTimeTypes {
    /**
     * 标准备餐时间
     */
    int TYPE_FIRST = 0;

    /**
     * 临时备餐开关下的时间
     */
    int TYPE_SECOND = 1;

    /**
     * 用户自定义备餐时间
     */
    int TYPE_THIRD = 2;
}
