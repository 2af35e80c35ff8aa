/*
 * Runnable holding one AutoChangeNumberView; running it calls AutoChangeNumberView.showTarget,
 * which redraws the view from its targetValue. animate(false) posts it, so the redraw happens on
 * the view's queue.
 */
package com.meituan.android.recce.pay.view.autochangetext;

import com.meituan.robust.ChangeQuickRedirect;

public final class ShowTargetTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final AutoChangeNumberView view;

    private ShowTargetTask(AutoChangeNumberView view) {
        this.view = view;
    }

    public static Runnable create(AutoChangeNumberView view) {
        return new ShowTargetTask(view);
    }

    @Override
    public final void run() {
        AutoChangeNumberView.showTarget(view);
    }
}
