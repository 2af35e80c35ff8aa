/*
 * Shows and hides the soft keyboard through the system InputMethodManager, which it gets from the
 * given view's context or from the activity. The public methods do nothing, or return false, when
 * given a null view or activity or when the service is missing. Showing requests focus first.
 * Hiding needs a window token, taken from the view itself or from the activity's currently focused
 * view. The static methods pass null as the PatchProxy target because there is no instance.
 */
package com.sankuai.meituan.retail.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 软键盘显示与隐藏工具
 */
public final class KeyboardUtils {
    static {
        Paladin.record(-1487482102929533770L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Focus is requested first so the input method has a focused view to serve. The keyboard is
     * then requested for the view even if it is already active.
     */
    public static void showKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "31b922d512b3a66b9d6d17ac9940d3de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "31b922d512b3a66b9d6d17ac9940d3de");
            return;
        }
        if (view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 asks for an explicit show, with neither SHOW_IMPLICIT nor SHOW_FORCED.
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * 通过切换方式弹出输入面板
     */
    private static void toggleKeyboard(View view) {
        if (view != null) {
            view.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Toggles only when the input method is not already active for this view, so a second
            // call cannot close the keyboard the first call opened.
            if (imm == null || imm.isActive(view)) {
                return;
            }
            // Show flags 0 and hide flag HIDE_NOT_ALWAYS are the two arguments the toggle uses for
            // each direction.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboard(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, null, changeQuickRedirect, true, "d62b49a1ad41288e636a6716161289f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, null, changeQuickRedirect, true, "d62b49a1ad41288e636a6716161289f2");
            return;
        }
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A view not attached to a window has no token, so the hide request is skipped.
            if (imm != null && view.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the token of whichever view has focus; with nothing focused, the keyboard is
            // left as it is.
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 输入面板接收输入时才隐藏，返回是否隐藏成功
     */
    public static boolean hideKeyboardIfAccepting(Activity activity, View view) {
        if (PatchProxy.isSupport(new Object[]{activity, view}, null, changeQuickRedirect, true, "8ec47dcd6629530f5e5a08f2648831d2", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{activity, view}, null, changeQuickRedirect, true, "8ec47dcd6629530f5e5a08f2648831d2");
        }
        // Finishing activities and null views return false. Otherwise the result is false when the
        // input method is not accepting text, and is the system's own return value from the hide
        // call when it is.
        if (activity != null && !activity.isFinishing() && view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isAcceptingText()) {
                return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            return false;
        }
        return false;
    }
}
