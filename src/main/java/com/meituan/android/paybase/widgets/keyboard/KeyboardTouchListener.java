/*
 * Touch handler that, when a finger lifts from a field, makes that field the KeyboardController's
 * target and shows the custom keyboard, then shows it once more 300 ms later. Other touch actions
 * pass through unchanged, and a PatchProxy redirect on KeyboardController can take over the whole
 * handler.
 */
package com.meituan.android.paybase.widgets.keyboard;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeyboardTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardController controller;

    private KeyboardTouchListener(KeyboardController controller) {
        this.controller = controller;
    }

    public static View.OnTouchListener create(KeyboardController controller) {
        return new KeyboardTouchListener(controller);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        KeyboardController keyboardController = this.controller;
        Object[] objArr = new Object[]{v, event};
        ChangeQuickRedirect changeQuickRedirect = KeyboardController.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, keyboardController, changeQuickRedirect, false, "37c9bdc6978f4765708c6baa6b324976", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(objArr, keyboardController, changeQuickRedirect, false, "37c9bdc6978f4765708c6baa6b324976");
        }
        // Only ACTION_UP acts, so down and move events fall through to return false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Show again shortly after the touch is released, then bind the touched field and show now
            new Handler().postDelayed(PostRunnable.create(keyboardController), 300L);
            // The cast assumes this listener is set only on EditText views, and any other view
            // throws ClassCastException here.
            keyboardController.editText = (EditText) v;
            keyboardController.show();
        }
        // Returning false keeps the event unconsumed, so the view's own touch handling still runs.
        return false;
    }
}
