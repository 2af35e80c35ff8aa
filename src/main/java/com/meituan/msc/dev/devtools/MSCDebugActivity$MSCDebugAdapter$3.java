/*
 * Click handler for a process row that asks the debug activity to kill the process by name and
 * pid, then refreshes the list.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugActivity$MSCDebugAdapter$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugActivity.ItemAdapter adapter;
    public final MSCDebugActivity.ProcessItem processItem;

    public MSCDebugActivity$MSCDebugAdapter$3(MSCDebugActivity.ItemAdapter adapter, MSCDebugActivity.ProcessItem processItem) {
        this.adapter = adapter;
        this.processItem = processItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Name and pid come from the item captured when this listener was built, so each row needs
        // its own listener.
        this.adapter.activity.killProcess(this.processItem.processName, this.processItem.pid);
        this.adapter.activity.doubleRefresh();
    }
}
