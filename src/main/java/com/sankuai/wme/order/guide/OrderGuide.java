package com.sankuai.wme.order.guide;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.sp.SpHelper;

/**
 * The guide through the order screens: shown once, the first time the order page opens.
 */
public final class OrderGuide {

    private static final String KEY_GUIDE_SHOWN = "order_guide_shown";
    private static final String TAG = "OrderGuide";

    private OrderGuide() {
    }

    public static void showGuide(Activity activity) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        if (SpHelper.getInstance().getBoolean(KEY_GUIDE_SHOWN, false)) {
            return;
        }
        SpHelper.getInstance().put(KEY_GUIDE_SHOWN, true);
        GuideDialogFragment.newInstance().show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
    }
}
