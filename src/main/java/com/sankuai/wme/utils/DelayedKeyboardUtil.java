/*
 * Hides the soft keyboard for an activity at once, or toggles it 500 ms later on a one-shot Timer
 * thread. The two methods share no state.
 */
package com.sankuai.wme.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;

import java.util.Timer;
import java.util.TimerTask;

public final class DelayedKeyboardUtil {

    static {
        Paladin.record(8251103403777280788L);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so nothing is hidden. HIDE_NOT_ALWAYS
        // leaves a keyboard the user forced open in place.
        if (imm != null && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void showKeyboardDelayed(final Context context) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public final void run() {
                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the current state, so a keyboard already showing after the
                // delay is hidden instead.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Cancelling inside run ends this call's own Timer thread once the single task is
                // done.
                timer.cancel();
            }

        }, 500);
    }
}
