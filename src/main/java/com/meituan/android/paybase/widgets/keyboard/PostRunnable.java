/*
 * Runnable that shows the KeyboardController's keyboard when run, and KeyboardTouchListener posts
 * it 300 ms after a touch is released. Its body defers to a PatchProxy redirect registered on
 * KeyboardController when one is present.
 */
package com.meituan.android.paybase.widgets.keyboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final KeyboardController controller;

    private PostRunnable(KeyboardController controller) {
        this.controller = controller;
    }

    public static Runnable create(KeyboardController controller) {
        return new PostRunnable(controller);
    }

    @Override
    public final void run() {
        KeyboardController keyboardController = this.controller;
        ChangeQuickRedirect changeQuickRedirect = KeyboardController.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], keyboardController, changeQuickRedirect, false, "de0233a2e81f08b4286a2fd5207d4bc5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], keyboardController, changeQuickRedirect, false, "de0233a2e81f08b4286a2fd5207d4bc5");
        } else {
            // Shows for whatever field the controller holds at run time, which differs from the
            // touched one if another touch rebinds the field during the delay.
            keyboardController.show();
        }
    }
}
