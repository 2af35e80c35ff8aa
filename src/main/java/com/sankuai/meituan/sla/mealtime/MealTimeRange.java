/*
 * Exposes a meal-time range as a start and end integer.
 */
package com.sankuai.meituan.sla.mealtime;

public interface MealTimeRange {
    int getStart();
    int getEnd();
}
