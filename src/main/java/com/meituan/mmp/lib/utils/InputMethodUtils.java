/*
 * Hides and shows the soft keyboard through the system InputMethodManager, given an Activity, a
 * View or a raw window token. The Activity-based hide methods look up the currently focused view
 * to pick the window token, and hideKeyboardCompat switches between hiding and toggling according
 * to a config flag. The context-based methods skip the call when no manager is returned and
 * swallow any exception, while showKeyboard defers its request to the main looper once focus is
 * taken. Several methods first offer the call to the class's change redirect and return early when
 * it handles it.
 */
package com.meituan.mmp.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Helper class for keyboard controlling
 */
public final class InputMethodUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3203994999433348153L);
    }

    /**
     * Hide the keyboard
     *
     * @param activity the activity whose keyboard is current being shown and need to be hidden
     */
    public static void hideKeyboard(final Activity activity) {
        // If the redirect handles this call, the local hiding logic below is skipped entirely.
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "594d12572a0a28a6089cca180f59155f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "594d12572a0a28a6089cca180f59155f");
            return;
        }
        if (null != activity) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // Only a focused EditText triggers hiding; with no focus or a non-text focused view,
            // the keyboard is left as it is.
            if (view instanceof EditText) {
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        0);
            }
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity 当前Activity
     */
    public static void hideKeyboardCompat(Activity activity) {
        if (activity != null) {
            InputMethodManager imm =
                    (InputMethodManager) activity.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            // With the toggle flag on, a non-EditText focus falls back to toggleSoftInput with
            // HIDE_IMPLICIT_ONLY, which hides the keyboard only if it was not shown explicitly.
            if (ConfigHelper.isHideKeyboardToggleEnabled()) {
                if (view instanceof EditText) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(),
                            0);
                } else {
                    imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                }
            } else {
                // Without the flag, the focused view's token is used when there is one, otherwise
                // the activity's window token from ActivityWindowHelper, so hiding is still
                // attempted when nothing holds focus.
                IBinder windowToken = view != null ? view.getWindowToken() : ActivityWindowHelper.getWindowToken(activity);
                imm.hideSoftInputFromWindow(windowToken,
                        0);
            }
        }
    }

    public static void showKeyboard(final View view, final Context context) {
        // view must be non-null; the keyboard is requested only when the view actually accepts
        // focus.
        if (view.requestFocus()) {
            // Posting to the main looper runs showSoftInput in a later main-thread message rather
            // than inline, so this can be called from any thread.
            new Handler(Looper.getMainLooper())
                    .post(
                            new Runnable() {
                                @Override
                                public final void run() {
                                    final InputMethodManager imm =
                                            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                                }
                            });
        }
    }

    /**
     * 隐藏键盘
     *
     * @param context      context
     * @param windowToken  当前要要隐藏的窗口token
     * @param inputManager 隐藏模式flag
     */
    public static void hideKeyboardFromWindow(Context context, IBinder windowToken, int inputManager) {
        // inputManager is passed straight to hideSoftInputFromWindow as its flags value, for
        // example 0 or InputMethodManager.HIDE_NOT_ALWAYS; any exception is swallowed so a failed
        // hide never reaches the caller.
        try {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(windowToken, inputManager);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 展示键盘
     */
    public static void showKeyboardForView(Context context, View view, int inputManager) {
        // A handling redirect replaces the show request below, and the method returns without
        // touching the manager.
        if (PatchProxy.isSupport(new Object[]{context, view, new Integer(inputManager)}, null, changeQuickRedirect, true, "48c1acfe2b61a68f3bce55463d1e40e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view, new Integer(inputManager)}, null, changeQuickRedirect, true, "48c1acfe2b61a68f3bce55463d1e40e9");
            return;
        }
        try {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // inputManager is the show flags value, such as InputMethodManager.SHOW_IMPLICIT;
                // failures are ignored the same way as in hideKeyboardFromWindow.
                imm.showSoftInput(view, inputManager);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Toggles keyboard visibility for windowToken using the given show and hide flags; view is
     * only forwarded to the redirect and is not used on the local path.
     */
    private static void toggleKeyboard(Context context, View view, IBinder windowToken, int showFlags, int hideFlags) {
        if (PatchProxy.isSupport(new Object[]{context, view, windowToken, new Integer(showFlags), new Integer(hideFlags)}, null, changeQuickRedirect, true, "bf65810593ac3f7348e6ea40e2fabadd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, view, windowToken, new Integer(showFlags), new Integer(hideFlags)}, null, changeQuickRedirect, true, "bf65810593ac3f7348e6ea40e2fabadd");
            return;
        }
        try {
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.toggleSoftInputFromWindow(windowToken, showFlags, hideFlags);
            }
        } catch (Exception e) {
        }
    }
}
