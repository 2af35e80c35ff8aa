package com.sankuai.wme.wmproduct.food;

/**
 * Page state shared by the food screens: clicks on food entries are allowed again each time a
 * food page comes back to the foreground (as the retail ClickGate does).
 */
public final class FoodPageHelper {

    public static boolean clickEnabled;

    private FoodPageHelper() {
    }

    public static void onPageResume() {
        clickEnabled = true;
    }
}
