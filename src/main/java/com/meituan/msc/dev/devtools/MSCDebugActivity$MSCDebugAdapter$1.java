/*
 * Click handler for an engine row that destroys the row's engine record through the global engine
 * monitor and then asks the owning debug activity to refresh its list.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;

import com.meituan.msc.common.process.GlobalEngineMonitor;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugActivity$MSCDebugAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugActivity.ItemAdapter adapter;
    public final MSCDebugActivity.EngineItem engineItem;

    public MSCDebugActivity$MSCDebugAdapter$1(MSCDebugActivity.ItemAdapter adapter, MSCDebugActivity.EngineItem engineItem) {
        this.adapter = adapter;
        this.engineItem = engineItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The engine is destroyed before doubleRefresh runs, so the refresh already sees the
        // destroyed state.
        GlobalEngineMonitor.getInstance().destroyEngine(this.engineItem.engineRecord);
        this.adapter.activity.doubleRefresh();
    }
}
