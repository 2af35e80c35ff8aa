/*
 * Defers binding an EditText to a KeyboardController. The pair is captured at creation, and
 * running it calls attachEditText with that field on whichever thread executes it.
 */
package com.meituan.android.paybase.widgets.keyboard;

import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;

public final class ControllerEditTextRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardController controller;
    public final EditText editText;

    private ControllerEditTextRunnable(KeyboardController controller, EditText editText) {
        this.controller = controller;
        this.editText = editText;
    }

    /**
     * Both references are stored as given, so the field attached is the one passed here even if
     * the controller's current field changes before run.
     */
    public static Runnable create(KeyboardController controller, EditText editText) {
        return new ControllerEditTextRunnable(controller, editText);
    }

    @Override
    public final void run() {
        this.controller.attachEditText(this.editText);
    }
}
