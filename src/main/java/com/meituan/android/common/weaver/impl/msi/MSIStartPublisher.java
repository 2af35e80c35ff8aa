/*
 * Forwards FFP start notifications to MSI as "ffp_start" events on the "ffp" channel, carrying the
 * page name and start time. Each event is published after a remotely configured delay on a shared
 * single-thread scheduler, not on the calling thread. onStart checks the pointInfo feature switch,
 * creates the scheduler on first use, and schedules a task that builds the payload from the
 * captured start event.
 */
package com.meituan.android.common.weaver.impl.msi;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPStartEvent;
import com.meituan.android.common.weaver.interfaces.ffp.FFPStartListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MSIStartPublisher implements FFPStartListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6401319941861644975L);
    }

    /**
     * Static, so all instances share one executor; it is created by the first enabled onStart and
     * reused afterwards.
     */
    public static ScheduledExecutorService publishService;

    @Override
    public void onStart(@NonNull final FFPStartEvent startEvent) {
        Object[] objectArr = {startEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objectArr, this, changeQuickRedirect2, false, "1e0e529162e3eb0f15abb9fbddc52315", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objectArr, this, changeQuickRedirect2, false, "1e0e529162e3eb0f15abb9fbddc52315");
            return;
        }
        Logger.getLogger().d("MSIStartPublisher.onStart ", startEvent);
        // The null check still applies despite the @NonNull annotation.
        if (!RemoteConfig.sConfig.featurePointInfo() || startEvent == null) {
            return;
        }
        if (publishService == null) {
            publishService = Jarvis.newSingleThreadScheduledExecutor("msi-publisher");
        }
        // The delay is read from RemoteConfig for each event and interpreted in milliseconds.
        publishService.schedule(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // The payload is built when the task runs, from the start event captured at
                // scheduling time.
                JsonObject data = new JsonObject();
                data.addProperty("page_name", startEvent.pageName);
                data.addProperty("start_time", startEvent.startTime);
                MsiEvents.publishEvent("ffp_start", "ffp", data);
            }
        }, RemoteConfig.sConfig.getMsiPublishDelay(), TimeUnit.MILLISECONDS);
    }
}
