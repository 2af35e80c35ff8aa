/*
 * Reports whether an Activity can no longer be used because it is missing, finishing or already
 * destroyed.
 */
package com.meituan.epassport.utils;

import android.app.Activity;
import android.os.Build;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LifecycleUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    b.a("372a08b52ac6acbd19d182f6c82e1207");
  }

  public static boolean isActivityFinish(Activity activity) {
    Object[] args = {activity};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "6698c20a25401d0e44bde028b87d0524",
            4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, null, redirect, true,
              "6698c20a25401d0e44bde028b87d0524");
    }
    // A null activity counts as finished. isDestroyed exists only from JELLY_BEAN_MR1, so on older
    // devices the version check short-circuits before that call and only isFinishing decides.
    return activity == null
            || activity.isFinishing()
            || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
            && activity.isDestroyed());
  }
}
