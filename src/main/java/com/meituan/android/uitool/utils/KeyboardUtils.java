/*
 * Hides the soft keyboard for a view, or shows it after a 300 ms delay. The delayed path posts a
 * message to a handler that holds the view weakly, focuses the view and toggles the input method.
 */
package com.meituan.android.uitool.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.meituan.android.paladin.Paladin;

import java.lang.ref.WeakReference;

public final class KeyboardUtils {
    static {
        Paladin.record(-5441310509099321617L);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token. HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED in place.
        im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private static void showKeyboardDelayed(View view) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // run on a thread that has one.
        ViewFocusHandler handler = new ViewFocusHandler(view);
        final int ShowKeyboard = 1;
        // The message code 1 must match the constant checked in handleMessage.
        handler.sendEmptyMessageDelayed(ShowKeyboard, 300);
    }

    private static final class ViewFocusHandler extends Handler {

        public final WeakReference<View> viewRef;

        public ViewFocusHandler(View view) {
            // The weak reference lets the view be collected during the delay, and a cleared
            // reference makes the message do nothing.
            viewRef = new WeakReference<View>(view);
        }

        @Override
        public final void handleMessage(Message msg) {
            final int ShowKeyboard = 1;
            if (msg.what == ShowKeyboard && viewRef.get() != null) {
                viewRef.get().requestFocus();
                final InputMethodManager imm = (InputMethodManager) viewRef.get().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown,
                // so the outcome depends on its state when the message runs.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            super.handleMessage(msg);
        }
    }
}
