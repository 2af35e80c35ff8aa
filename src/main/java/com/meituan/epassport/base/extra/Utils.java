/*
 * Static helpers for showing and hiding the soft keyboard, checking that a page's activity is
 * still usable, testing strings for emptiness and requiring the main thread.
 */
package com.meituan.epassport.base.extra;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.ViewControllerOwner;

public class Utils {
    static {
        Paladin.record(-6416417110498362801L);
    }

    /**
     * With an EditText, its window token is used; without one, the decor view token. Both use
     * flags 0, so a keyboard shown with SHOW_FORCED by showKeybroad is hidden too.
     */
    public static void hideKeybroad(Activity activity, EditText editText) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void showKeybroad(Context context, EditText editText) {
        if (editText == null || context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any exception from the input method manager, including a null manager, is swallowed, so
        // the call silently does nothing.
        try {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    /**
     * True only when the owner exists and its activity is present and not finishing.
     */
    public static boolean isAlive(ViewControllerOwner<?> viewPage) {
        return !(viewPage == null || viewPage.getActivity() == null || viewPage.getActivity().isFinishing());
    }

    /**
     * True as soon as any argument is null or empty; with no arguments it returns false.
     */
    public static boolean isEmpty(String... arrays) {
        for (String array : arrays) {
            if (TextUtils.isEmpty(array)) {
                return true;
            }
        }
        return false;
    }

    public static void checkMainThread() {
        // Throws when the calling thread's looper is not the main looper, including threads that
        // have no looper at all.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "the login method must be invoked in main thread. the current thread is "
                            + Thread.currentThread().getName());
        }
    }

    /**
     * Same rule as isEmpty, for any CharSequence such as an EditText's text.
     */
    public static boolean checkEmptyString(CharSequence... arrays) {
        for (CharSequence array : arrays) {
            if (TextUtils.isEmpty(array)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes no EditText, so the decor view's window token is used.
     */
    public static void hideKeyboard(@NonNull Activity activity) {
        hideKeybroad(activity, null);
    }
}
