/*
 * Requests a fresh window-insets dispatch for a view on its first attach to a window, then
 * unregisters itself so later attaches do nothing. Detaching is ignored.
 */
package com.sankuai.ixvoza.roodesign.widgets.internal;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class AttachInsetsListener implements View.OnAttachStateChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onViewAttachedToWindow(@NonNull View view) {
        view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
