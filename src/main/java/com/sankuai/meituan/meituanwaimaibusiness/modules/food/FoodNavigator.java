package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.app.Activity;
import android.text.TextUtils;

import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.util.List;

/**
 * Navigation and small checks shared by the older food screens.
 */
public final class FoodNavigator {

    private FoodNavigator() {
    }

    /** Opens the list of products taken off sale (food management on that status). */
    public static void openCheckDownProductList(Activity activity) {
        FoodUtil.intentToExFoodActivity(activity);
    }

    /**
     * True when name appears more than once in names, which holds every spec name including the
     * one being checked, i.e. the name is already used by another spec.
     */
    public static boolean validateAttrNameUniqueness(String name, List<String> names) {
        int count = 0;
        if (names != null) {
            for (String other : names) {
                if (TextUtils.equals(name, other)) {
                    count++;
                }
            }
        }
        return count > 1;
    }
}
