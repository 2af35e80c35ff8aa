/*
 * Rx action that RetailAddPosterPreviewDialog passes to doOnTerminate, so the loading progress
 * shown before a poster query is dismissed once the stream completes or fails.
 */
package com.sankuai.meituan.retail.health.poster.widget;

import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action0;

public final class DoOnTerminateAction
implements Action0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailAddPosterPreviewDialog dialog;

    public DoOnTerminateAction(RetailAddPosterPreviewDialog retailAddPosterPreviewDialog) {
        this.dialog = retailAddPosterPreviewDialog;
    }

    @Override
    public final void call() {
        this.dialog.dismissProgress();
    }
}
