/*
 * Relays window focus changes to a static handler on the confirm page fragment, passing the view
 * and activity captured when the listener was built.
 */
package com.meituan.android.paybase.password.verifypassword;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;

public final class PasswordPageWindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final View targetView;
    public final Activity hostActivity;

    /**
     * Private, so instances come only through create.
     */
    private PasswordPageWindowFocusListener(View targetView, Activity hostActivity) {
        this.targetView = targetView;
        this.hostActivity = hostActivity;
    }

    public static ViewTreeObserver.OnWindowFocusChangeListener create(View targetView, Activity hostActivity) {
        return new PasswordPageWindowFocusListener(targetView, hostActivity);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Both gaining and losing focus are forwarded; the static handler decides what hasFocus
        // means.
        PasswordConfirmPageFragment.handleWindowFocusChanged(targetView,hostActivity,hasFocus);
    }
}
