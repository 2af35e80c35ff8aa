/*
 * Takes no network action: each broadcast only records a start_deprecated_component log entry
 * through the seed store, tagged with this class's simple name, and the intent is ignored.
 */
package com.sankuai.wme.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.seed.SeedManager;

public class NetworkReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8521846929941623986L);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        SeedManager.getInstance().seedStore.saveLog("70000010", "start_deprecated_component", ""
        , getClass().getSimpleName(), "");
    }
}
