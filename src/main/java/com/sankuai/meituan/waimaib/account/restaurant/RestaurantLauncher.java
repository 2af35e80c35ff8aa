package com.sankuai.meituan.waimaib.account.restaurant;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.waimai.foundation.router.interfaces.WMRouterEnvironment;

/**
 * Opens the customer ("C端") takeout app from the debug menu (sensor SensorActivity, row "跳转C端").
 */
public final class RestaurantLauncher {

    private RestaurantLauncher() {
    }

    /**
     * Starts the takeout app's launcher screen; nothing happens when it is not installed.
     */
    public static void launch(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(WMRouterEnvironment.TAKEOUT_PACKAGE);
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
