package com.meituan.passport.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.sankuai.meituan.android.ui.widget.CustomToast;

/**
 * Passport's short messages, shown as CustomToast over an activity or a view.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static CustomToast make(Activity activity, int resId) {
        return make(activity, activity.getString(resId));
    }

    public static CustomToast make(Activity activity, CharSequence text) {
        return CustomToast.make(activity, text, CustomToast.LENGTH_SHORT);
    }

    public static CustomToast make(View view, CharSequence text) {
        return CustomToast.make(view, text, CustomToast.LENGTH_SHORT);
    }

    public static CustomToast make(View view, int resId) {
        return make(view, view.getContext().getString(resId));
    }

    public static CustomToast makeText(Activity activity, int resId) {
        return make(activity, resId);
    }

    public static CustomToast makeText(Activity activity, CharSequence text) {
        return make(activity, text);
    }

    /** A toast over activity, or null when the activity is gone or finishing. */
    public static CustomToast makeToast(Activity activity, CharSequence text) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return make(activity, text);
    }

    /**
     * Shows text over activity unless the activity is gone or finishing, or the fragment (when
     * given) is no longer added.
     */
    public static void showToast(Fragment fragment, Activity activity, CharSequence text) {
        if (fragment != null && !fragment.isAdded()) {
            return;
        }
        CustomToast toast = makeToast(activity, text);
        if (toast != null) {
            toast.show();
        }
    }

    public static void show(Fragment fragment, Activity activity, CharSequence text) {
        showToast(fragment, activity, text);
    }
}
