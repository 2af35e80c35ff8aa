package com.sankuai.wme.wmproduct.food;

/**
 * Food list settings the food screens report with: whether the list is open in category
 * management (rather than on the home page).
 */
public final class FoodConfig {

    private static boolean categoryManage;

    private FoodConfig() {
    }

    public static boolean isCategoryManage() {
        return categoryManage;
    }

    /** The plain food list (home page), i.e. not category management. */
    public static boolean isSimpleMode() {
        return !categoryManage;
    }
}
