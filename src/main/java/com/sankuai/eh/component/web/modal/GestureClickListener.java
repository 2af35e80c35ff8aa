/*
 * Adapts a WebModalChecker to a View.OnClickListener: each click is passed, with the clicked view,
 * to the static WebModalChecker.onViewClicked.
 */
package com.sankuai.eh.component.web.modal;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class GestureClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WebModalChecker listener;

    private GestureClickListener(WebModalChecker modalChecker) {
        this.listener = modalChecker;
    }

    /**
     * The private constructor leaves this factory as the only way to build one.
     */
    public static View.OnClickListener create(WebModalChecker modalChecker) {
        return new GestureClickListener(modalChecker);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WebModalChecker.onViewClicked(this.listener, view);
    }
}
