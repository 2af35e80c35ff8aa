/*
 * Shows a toast centred at the bottom of an activity for a duration the caller gives. Each method
 * first offers its call to the Robust PatchProxy and returns early if a patch takes it. showToast
 * forwards to showFixedToast with a fixed type value. showFixedToast goes on only when the named
 * FeatureSwitch is enabled, and then hands showBottomToast to MainThreadPoster.post, which builds
 * and shows the toast.
 */
package com.meituan.msi.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.view.Gravity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;

public final class ToastUtil2 {

    static {
        Paladin.record(7375923092754695376L);
    }

    /**
     * Duration sentinel that showBottomToast replaces with Integer.MAX_VALUE.
     */
    public static final int ZERO_VALUE = 0;
    public static final int NEGATIVE_ONE = -1;
    public static final int NEGATIVE_TWO = -2;
    /**
     * Shared by all three methods; when PatchProxy.isSupport accepts a call, the patched code runs
     * in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showToast(@NonNull Activity activity, String msg, int duration) {
        // Robust hot-patch dispatch
        Object[] args = {activity, msg, new Integer(duration)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "eb9f647901d8a4e25449471c5598e308",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "eb9f647901d8a4e25449471c5598e308");
            return;
        }
        showFixedToast(activity, duration, 2, msg);
    }

    @VisibleForTesting
    private static void showFixedToast(Activity activity, int duration, int imeType, String msg) {
        // Robust hot-patch dispatch
        Object[] args = {activity, new Integer(duration), new Integer(imeType), msg};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4c0dcdc76fb53a1571a876a518e0e115",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4c0dcdc76fb53a1571a876a518e0e115");
            return;
        }
        // With the switch off, nothing is shown and the caller gets no signal of that.
        if (FeatureSwitch.isEnabled("1245200_117927_fixToast")) {
            // The toast is built inside the posted lambda, so this method returns before the toast
            // exists.
            MainThreadPoster.post(() -> {
                        ToastUtil2.showBottomToast(duration, activity, msg, imeType);
                    }
            );
        }
    }

    @VisibleForTesting
    public static void showBottomToast(int duration, Activity activity, String msg, int imeType) {
        // Robust hot-patch dispatch
        Object[] args = {new Integer(duration), activity, msg, new Integer(imeType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "b9dd314d4f1af10358bebd9f59753de3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "b9dd314d4f1af10358bebd9f59753de3");
            return;
        }
        // A null activity shows nothing instead of reaching CustomToast.make.
        if (activity == null) {
            return;
        }
        // For example, a duration of 0 becomes Integer.MAX_VALUE, while 3000 passes through as
        // 3000.
        int target = duration == ZERO_VALUE ? Integer.MAX_VALUE : duration;
        // The bitwise OR joins bottom placement with horizontal centring; setType receives imeType
        // unchanged.
        CustomToast toast = CustomToast.make(activity, msg, target)
                .setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL).setType(imeType);
        toast.setMargins(0, 0, 0, DensityUtil2.dpToPx(20));  // 底部对齐，并且调高一点
        toast.show();
    }
}
