/*
 * Confirm-button handler of the pending-print dialog: it empties the primary print queue, then has
 * the owning status view redraw itself.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.printer.task.PrintQueue;

final class ClearPrintQueueClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PrinterSettingClickListener parent;

    public ClearPrintQueueClickListener(PrinterSettingClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PrintQueue.getInstance().clearPrimaryTasks();
        // This comes after the clear, so refreshStatus reads the queue in its cleared state.
        parent.owner.refreshStatus();
    }
}
