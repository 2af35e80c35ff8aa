/*
 * Click handler for an engine row that preloads the mini app of the row's engine record,
 * identified only by its appId, and then refreshes the owning debug activity.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;

import com.meituan.msc.modules.preload.PreloadManager2;
import com.meituan.robust.ChangeQuickRedirect;

public final class MSCDebugActivity$MSCDebugAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugActivity.ItemAdapter adapter;
    public final MSCDebugActivity.EngineItem engineItem;

    public MSCDebugActivity$MSCDebugAdapter$2(MSCDebugActivity.ItemAdapter adapter, MSCDebugActivity.EngineItem engineItem) {
        this.adapter = adapter;
        this.engineItem = engineItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the appId is given; every other preload argument is null or false.
        PreloadManager2.preloadApp(this.engineItem.engineRecord.appId, null, false, null, null, null);
        this.adapter.activity.doubleRefresh();
    }
}
