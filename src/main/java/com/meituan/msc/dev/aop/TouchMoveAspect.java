/*
 * Forwards finger-drag positions on a view to the FPS monitor, ignoring every other touch action;
 * PatchProxy may take the call over first.
 */
package com.meituan.msc.dev.aop;

import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.FpsMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TouchMoveAspect {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6292979562573448499L);
    }

    public static void onTouchMove(View overlayer, @NonNull MotionEvent event) {
        Object[] args = {overlayer, event};
        ChangeQuickRedirect changeQuickRedirect = TouchMoveAspect.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "269e2136b1f0a9fd6ea7620ea4575410",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "269e2136b1f0a9fd6ea7620ea4575410");
            return;
        }
        // Only ACTION_MOVE is recorded; down, up and cancel events pass through with no effect.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // getX and getY are relative to the view that received the event, not to the screen.
            FpsMonitor.getInstance().recordTouchMove(overlayer, event.getX(), event.getY());
        }
    }
}
