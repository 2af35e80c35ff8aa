/*
 * Runnable posted by the dialog's auto-close timer; when run it dismisses the dialog only if it is
 * still showing.
 */
package com.sankuai.wme.im.view.generalMsg;

final class AutoDismissTask implements Runnable {

    private final ImPushDialog dialog;

    AutoDismissTask(ImPushDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
