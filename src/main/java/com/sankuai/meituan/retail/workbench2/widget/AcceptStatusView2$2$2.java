/*
 * Confirm-button handler of the printer-disconnected dialog: it opens PrintSettingActivity with
 * the context of the status view that owns the parent click handler.
 */
package com.sankuai.meituan.retail.workbench2.widget;

import android.content.DialogInterface;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.printer.PrintSettingActivity;

final class OpenPrintSettingClickListener implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The status view is reached through parent.owner, and its context starts the activity.
     */
    public final PrinterSettingClickListener parent;

    public OpenPrintSettingClickListener(PrinterSettingClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.owner.getContext(), PrintSettingActivity.class);
        parent.owner.getContext().startActivity(intent);
    }
}
