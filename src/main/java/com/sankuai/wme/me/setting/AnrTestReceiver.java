/*
 * Broadcast receiver that ignores the contents of whatever intent arrives, logs a tag, and then
 * sleeps the delivering thread for 100 seconds.
 */
package com.sankuai.wme.me.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils;

public class AnrTestReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("e7e31d32d88e6fe10b65527c66c4c4e8");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "4ee4588d3d113ff3082f8dc225cff149", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "4ee4588d3d113ff3082f8dc225cff149");
            return;
        }
        // The sleep is 100 * 1000 ms, or 100 seconds, on the thread that delivered the broadcast.
        // An InterruptedException ends it early and is dropped, so onReceive still returns
        // normally.
        try {
            LogUtils.log("ANR_TEST", "广播响应anr");
            //这里会阻塞，并抛出ANR
            Thread.sleep(100 * 1000);
        } catch (Exception e) {

        }

    }

}
