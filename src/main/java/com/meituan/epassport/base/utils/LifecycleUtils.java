/*
 * Reports whether an Activity is no longer usable: it is null, is finishing, or, on API 17 and
 * above, is already destroyed.
 */
package com.meituan.epassport.base.utils;

import android.app.Activity;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 生命周期判断工具类
 **/
public class LifecycleUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2977894276067809715L);
    }

    public static boolean isActivityFinish(Activity activity) {
        // If PatchProxy reports a replacement for this method, that replacement's result is
        // returned and the check below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "64a302bf4a5f10c643958902115f13e6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "64a302bf4a5f10c643958902115f13e6");
        }
        // isDestroyed only exists from JELLY_BEAN_MR1, so the SDK test must come first; on older
        // devices only null and isFinishing are checked.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }
}
