/*
 * Shows a styled toast anchored to an Activity's content view, sizing its corner radius and line
 * spacing through DisplayUtils; a context that is not an Activity gets no toast.
 */
package com.meituan.android.ptcommonim.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public final class ToastUtils2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2504051312822858023L);
    }

    public static void showToast(Context context, String content) {
        if (context instanceof Activity) {
            showToastInActivity((Activity) context, content);
        }
    }

    private static void showToastInActivity(Activity activity, String content) {
        // When a patch is registered for this method, the call is handed to it and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{activity, content}, null, changeQuickRedirect, true, "b460e3d6a115a9f4ab054d33ee4e740f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, content}, null, changeQuickRedirect, true, "b460e3d6a115a9f4ab054d33ee4e740f");
            return;
        }
        // Returns quietly for a null, finishing or destroyed Activity, so no toast is built for a
        // window that is going away.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new CustomToast(activity.findViewById(android.R.id.content), content, 0)
                .setBackgroundColor(Color.parseColor("#CC000000"))
                .setCornerRadius((float) DisplayUtils.dpToPx(9))
                .setTextSize(14)
                .setPadding(40, 40)
                .setLineSpacing(DisplayUtils.dpToPx(2), 1f)
                .show();
    }
}
