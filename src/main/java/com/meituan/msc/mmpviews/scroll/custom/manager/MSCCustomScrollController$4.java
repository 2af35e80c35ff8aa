/*
 * Runnable that notifies sticky headers for the captured items with mode 1, and then sets
 * lastRequestedCount back to -1.
 */
package com.meituan.msc.mmpviews.scroll.custom.manager;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class MSCCustomScrollController$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCCustomScrollController controller;
    public final List items;

    public MSCCustomScrollController$4(MSCCustomScrollController mSCCustomScrollController, List list) {
        this.controller = mSCCustomScrollController;
        this.items = list;
    }

    @Override
    public final void run() {
        MSCCustomScrollController.notifyStickyHeaders(this.controller, this.items, null, 1);
        // The reset comes after the notification, so notifyStickyHeaders still sees the earlier
        // lastRequestedCount.
        this.controller.lastRequestedCount = -1;
    }
}
