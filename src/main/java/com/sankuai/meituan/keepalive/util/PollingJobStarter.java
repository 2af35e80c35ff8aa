/*
 * Schedules the polling wake-up job through PollingWakeUpJobService, but only on API 21 or higher
 * and only while KeepAliveUtils reports the keep-alive strategy as active; otherwise the call does
 * nothing.
 */
package com.sankuai.meituan.keepalive.util;

import android.content.Context;
import android.os.Build;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.KeepAliveUtils;
import com.sankuai.meituan.keepalive.polling.PollingWakeUpJobService;

/*
 *轮询JobServer开启器 
 * */

public final class PollingJobStarter {
    public static ChangeQuickRedirect changeQuickRedirect;


    public static void startPollingJob(Context context) {
        // When a redirect is installed, PatchProxy handles the call in place of the body below, so
        // neither the version check nor the strategy check runs.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "bdce10fe621e557843a5a444535a0eb9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "bdce10fe621e557843a5a444535a0eb9");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && KeepAliveUtils.isStrategyActive()) {
            PollingWakeUpJobService.schedulePollingJob(context);
        }
    }

    static {
        Paladin.record(-4242363717725795611L);
    }
}
