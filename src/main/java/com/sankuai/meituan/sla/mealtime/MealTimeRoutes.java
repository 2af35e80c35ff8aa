/*
 * Holds the route path strings for the meal-time main and edit pages and the prepare-food
 * statistics page; Paladin.record runs once when the class loads.
 */
package com.sankuai.meituan.sla.mealtime;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MealTimeRoutes {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1188486772086908814L);
    }

    public static final String ROUTE_MAIN = "/sla/meal/time/main";
    public static final String ROUTE_EDIT = "/sla/meal/time/edit";
    public static final String ROUTE_PREPARE_FOOD_STATISTICS = "/balance/prepareFoodStatistics";
}
