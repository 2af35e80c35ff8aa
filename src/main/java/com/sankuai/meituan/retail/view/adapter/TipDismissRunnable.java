/*
 * Dismisses the adapter's tip popup if it exists and is still showing, so running it again after
 * the popup closes does nothing.
 */
package com.sankuai.meituan.retail.view.adapter;

public final class TipDismissRunnable implements Runnable {
    public final TipDismissTask task;

    public TipDismissRunnable(TipDismissTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.adapter.tipPopup != null && task.adapter.tipPopup.isShowing()) {
            task.adapter.tipPopup.dismiss();
        }
    }
}
