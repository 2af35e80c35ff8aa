package com.sankuai.wme.wmproduct.food.edit;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.wme.wmproduct.food.FoodHelpActivity;

/**
 * Pages the food edit screen opens.
 */
public final class EditFoodNavigator {

    private EditFoodNavigator() {
    }

    /**
     * Opens the demo of a well filled-in food (FoodHelpActivity).
     */
    public static void showDemo(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, FoodHelpActivity.class));
    }
}
