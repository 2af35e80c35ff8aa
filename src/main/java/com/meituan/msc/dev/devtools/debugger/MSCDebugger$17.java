/*
 * Shows an upgrade notice dialog on the container's activity. A timestamp in the app's default
 * shared preferences throttles it, so it appears at most once per val$days days for the whole app,
 * not per container. Nothing happens when the container or its activity is missing.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.preference.PreferenceManager;

import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.ui.MessageDialog;
import com.meituan.msc.modules.container.PageContainer;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugger$17 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;
    public final PageContainer val$container;
    public final double val$days;
    public final String val$title;
    public final String val$message;

    public MSCDebugger$17(MSCDebugger debugger, PageContainer pageContainer, double days, String title, String message) {
        this.this$0 = debugger;
        this.val$container = pageContainer;
        this.val$days = days;
        this.val$title = title;
        this.val$message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$container != null && this.val$container.getActivity() != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long lastShowTime = PreferenceManager.getDefaultSharedPreferences(this.val$container.getActivity()).getLong("msc_ide_sp_upgrade_dialog_show_time", 0L);
            ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "showUpgradeDialog->now:" + currentTimeMillis + ",last:" + lastShowTime);
            // Show the dialog at most once every val$days days
            if (currentTimeMillis - lastShowTime < this.val$days * 24.0d * 3600000.0d) {
                return;
            }
            // The time is stored before the dialog is built and shown, so the throttle window
            // starts even if showing fails.
            PreferenceManager.getDefaultSharedPreferences(this.val$container.getActivity()).edit().putLong("msc_ide_sp_upgrade_dialog_show_time", currentTimeMillis).apply();
            MessageDialog messageDialog = new MessageDialog(this.val$container.getActivity());
            messageDialog.setTitle(this.val$title);
            messageDialog.setMessage(this.val$message);
            messageDialog.setPositiveButton("我知道了", null);
            messageDialog.show();
        }
    }
}
