/*
 * Click handler for a process row that has the debug activity simulate a WebView crash, but only
 * after a process with the row's name can still be found. Unlike the other row handlers, it does
 * not refresh the list.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;

import com.meituan.msc.common.process.MSCProcess;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugActivity$MSCDebugAdapter$4 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugActivity.ItemAdapter adapter;
    public final MSCDebugActivity.ProcessItem processItem;

    public MSCDebugActivity$MSCDebugAdapter$4(MSCDebugActivity.ItemAdapter adapter, MSCDebugActivity.ProcessItem processItem) {
        this.adapter = adapter;
        this.processItem = processItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // If the lookup by name returns null, the user sees a toast and nothing else happens.
        if (MSCProcess.getProcessByName(this.processItem.processName) == null) {
            ToastUtils2.show("Process is null");
        } else {
            this.adapter.activity.mockWebViewCrash();
        }
    }
}
