package com.sankuai.wme.order.tab;

import android.app.Activity;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.dialog.DialogHelper;

/**
 * One-time guide to the prepare-food (出餐) feature on the order page: a dialog with a single
 * confirm button. Written from its caller (OrderManagerFragment.showPrepareFoodGuide).
 */
public final class PrepareFoodGuide {

    private PrepareFoodGuide() {
    }

    public static void show(Activity activity) {
        DialogHelper.showMessageDialog(activity, R.string.prepare_food_guide_title, R.string.prepare_food_guide_message, null);
    }
}
