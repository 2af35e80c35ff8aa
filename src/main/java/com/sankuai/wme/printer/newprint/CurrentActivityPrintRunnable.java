/*
 * Runnable that fetches the current activity from ActivityStackTracker and passes it to
 * PrinterSettings.printInActivity, doing nothing when none is returned; NewPrintService posts it
 * to the UI thread.
 */
package com.sankuai.wme.printer.newprint;

import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.printer.PrinterSettings;

public final class CurrentActivityPrintRunnable implements Runnable {
    public final NewPrintService service;

    public CurrentActivityPrintRunnable(NewPrintService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        if (ActivityStackTracker.getCurrentActivityIfIncluded() != null) {
            PrinterSettings.printInActivity(ActivityStackTracker.getCurrentActivityIfIncluded());
        }
    }
}
