/*
 * Hides and shows the soft keyboard through InputMethodManager; showing waits 500 ms on a one-shot
 * Timer thread before it toggles the keyboard.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

public final class KeyboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2857716734871686293L);
    }

    /**
     * "input_method" is Context.INPUT_METHOD_SERVICE. Hiding needs a focused view, whose window
     * token names the window; with no focus nothing happens. Flag 2 is HIDE_NOT_ALWAYS.
     */
    private static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService("input_method");
        if (imm != null && context.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 2);
        }
    }

    public static void showKeyboardDelayed(final Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d89afe59923c66b1e01e157d9ad523ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d89afe59923c66b1e01e157d9ad523ef");
            return;
        }
        final Timer timer = new Timer();
        // The task runs on the Timer's own thread, and cancel() ends that thread after the single
        // run. toggleSoftInput hides the keyboard if it is already showing, so this does not force
        // it open.
        timer.schedule(new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(0, 2);
                timer.cancel();
            }
        }, 500);
    }
}
