/*
 * Shows and hides the Android soft keyboard through InputMethodManager with static helpers that
 * need no instance. Hiding picks a window token in order: the given view's token, then the
 * activity's focused view, then its decor view. Four of the five entries first ask PatchProxy
 * whether a replacement is registered and, if so, forward their arguments and return. Exceptions
 * raised while hiding or showing are caught and logged through MsiLogger.
 */
package com.meituan.msi.api.component.input;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoftKeyboardUtils {
    /**
     * Shared by every PatchProxy check in this class and passed along with each method's argument
     * array.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1095686051485899460L);
    }

    public static void hideSoftKeyboard(View rootView, Context context) {
        Object[] args = {rootView, context};
        // If PatchProxy reports a replacement for this method, the arguments are dispatched to it
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "27769638c1ed63539115a50912f0089e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "27769638c1ed63539115a50912f0089e");
            return;
        }
        // Delegates with a null ResultReceiver, so the caller gets no callback about the hide
        // result.
        hideSoftKeyboard(rootView, context, null);
    }

    /**
     * 隐藏软键盘
     *
     * @param rootView
     * @param context
     */
    public static void hideSoftKeyboard(View rootView, Context context, ResultReceiver resultReceiver) {
        Object[] args = {rootView, context, resultReceiver};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "a496bd1ebe59f02853cab1ba1cdbe829",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "a496bd1ebe59f02853cab1ba1cdbe829");
            return;
        }
        // The InputMethodManager is looked up from the context, so a null context returns before
        // anything else.
        if (context == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With no active input method there is nothing to hide, so no token is looked up.
            if (imm == null || !imm.isActive()) {
                return;
            }
            if (rootView != null) {
                IBinder iBinder = rootView.getWindowToken();
                // A view not attached to a window has no token, so control falls through to the
                // activity lookup instead of passing null.
                if (iBinder != null) {
                    //优先使用传入视图的 token
                    imm.hideSoftInputFromWindow(iBinder, 0, resultReceiver);
                    return;
                }
            }
            //否则取当前焦点视图的 token，没有时取 DecorView 的 token
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                Window window = activity.getWindow();
                if (window != null) {
                    View view = activity.getCurrentFocus();
                    IBinder iBinder = (view == null) ? null : view.getWindowToken();
                    if (iBinder == null) {
                        iBinder = window.getDecorView().getWindowToken();
                    }
                    if (iBinder != null) {
                        imm.hideSoftInputFromWindow(iBinder, 0, resultReceiver);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is logged and swallowed, so callers never see a hide failure.
            MsiLogger.log("hideSoftKeyboard error" + e.getMessage());
        }
    }

    /**
     * 显示键盘
     *
     * @param view
     * @param context
     */

    public static void showSoftKeyboard(View view, Context context) {
        // No patch check here; the three-argument overload performs it.
        showSoftKeyboard(view, context, null);
    }

    public static void showSoftKeyboard(View view, Context context, ResultReceiver resultReceiver) {
        Object[] args = {view, context, resultReceiver};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b59c9af803a281e79bd66b6e1c583966",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b59c9af803a281e79bd66b6e1c583966");
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Flag 0 requests the default show behaviour; the receiver, which may be null, is
                // told the outcome.
                imm.showSoftInput(view, 0, resultReceiver);
            }
        } catch (Exception e) {
            MsiLogger.log("showSoftKeyboard error" + e.getMessage());
        }
    }

    public static void showSoftKeyboardByActivity(Activity activity) {
        Object[] args = {activity};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "1c89fc9365d109d411ecb67318a0061e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "1c89fc9365d109d411ecb67318a0061e");
            return;
        }
        if (activity == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not explicitly made by the user, and the target
            // is whichever view holds focus at call time.
            imm.showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            MsiLogger.log("showSoftKeyboardByActivity error" + e.getMessage());
        }
    }
}
