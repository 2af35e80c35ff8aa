/*
 * Shows a white-text CustomToast at the bottom center, 10 dp from the edge, on the activity
 * ActivityStackTracker reports as current. The passed context is used only to convert the margin
 * to pixels. The remaining overloads forward to the string or resource-id version.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

public class ToastUtil2 {

    static {
        Paladin.record(7078718307872199551L);
    }

    public static void showToastResId(Context context, int resId, boolean isLong) {
        // With no current activity the toast is dropped silently; there is no fallback to the
        // given context.
        Activity activity = ActivityStackTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        int marginBottom = DisplayUtil2.dpToPx(context, 10.0F);
        // isLong is passed to CustomToast as -1, otherwise as 0. The text is loaded from the
        // current activity's resources.
        CustomToast.make(activity, activity.getText(resId),
                isLong ? -1 : 0)
                .setTextColor(Color.WHITE).setMarginBottom(marginBottom).setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).show();
    }

    public static void showToast(Context context, String s, boolean isLong) {
        Activity activity = ActivityStackTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        int marginBottom = DisplayUtil2.dpToPx(context, 10.0F);
        CustomToast.make(activity, s, isLong ? -1 : 0)
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setMarginBottom(marginBottom).setTextColor(Color.WHITE).show();
    }

    // ---- 调用方使用的其他名字 ----

    public static void show(Context context, String s, boolean isLong) {
        showToast(context, s, isLong);
    }

    public static void show(Context context, int resId, boolean isLong) {
        showToastResId(context, resId, isLong);
    }

    public static void showToast(Context context, int resId, boolean isLong) {
        showToastResId(context, resId, isLong);
    }
}
