/*
 * Stateless touch listener shared by every view that uses it, and each event goes straight to the
 * static KeyboardController.handleTouch.
 */
package com.meituan.android.paybase.widgets.keyboard;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class SharedTouchListener implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once, eagerly, and with no per-view fields a single instance serves any number of
     * views.
     */
    public static final SharedTouchListener instance = new SharedTouchListener();

    public static View.OnTouchListener getInstance() {
        return instance;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The boolean from handleTouch decides whether the event is consumed.
        return KeyboardController.handleTouch(v, event);
    }
}
