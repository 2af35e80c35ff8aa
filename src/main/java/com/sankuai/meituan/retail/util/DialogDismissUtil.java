/*
 * Dismisses a dialog only when the dialog and its host activity pass a set of state checks, and
 * reports whether it dismissed. dismissIfWindowAlive rules out null arguments, a finishing
 * activity, a dialog that is not showing and a missing window. It then asks isWindowAlive whether
 * the activity's decor view still holds a window token whose binder is alive and answers a ping.
 */
package com.sankuai.meituan.retail.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.IBinder;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public final class DialogDismissUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(978219777954275286L);
    }

    /**
     * Returns true only after calling dismiss; any failed check returns false without touching the
     * dialog. The checks short-circuit left to right, so getDecorView is reached only after
     * getWindow has been seen to be non-null.
     */
    public static boolean dismissIfWindowAlive(Dialog dialog, Activity activity) {
        Object[] objArr = {dialog, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d5902e9520e731f75402805086c0f673", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d5902e9520e731f75402805086c0f673")).booleanValue();
        } else if (dialog == null || activity == null || activity.isFinishing() || !dialog.isShowing() || activity.getWindow() == null || !isWindowAlive(activity.getWindow().getDecorView())) {
            return false;
        } else {
            dialog.dismiss();
            return true;
        }
    }

    private static boolean isWindowAlive(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c310a759b168eb507361425dd3914b23", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c310a759b168eb507361425dd3914b23")).booleanValue();
        }
        if (view != null) {
            IBinder windowToken = view.getWindowToken();
            if (windowToken != null) {
                try {
                    // A token that is present but whose binder has died or does not answer counts
                    // as not alive. An exception here is passed to failFastException and then
                    // falls through to the final return of false.
                    if (windowToken.isBinderAlive() && windowToken.pingBinder()) {
                        return true;
                    }
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
            }
        }
        return false;
    }
}
