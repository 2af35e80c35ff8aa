/*
 * Forwards FFP render-end notifications to MSI as an "ffp_end" event on the "ffp" channel,
 * carrying the page name and the end time. Nothing is published unless the remote pointInfo
 * feature is on.
 */
package com.meituan.android.common.weaver.impl.msi;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPRenderEndListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiEvents;
import com.meituan.robust.ChangeQuickRedirect;

public class MSIEndPublisher implements FFPRenderEndListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2761105906152880865L);
    }

    @Override
    public void onFFPRenderEnd(@NonNull IRenderEndEvent endEvent) {
        Logger.getLogger().d("MSIEndPublisher.onFFPRenderEnd ", endEvent);
        // The null check still applies despite the @NonNull annotation, since the annotation does
        // not stop a null caller.
        if (!RemoteConfig.sConfig.featurePointInfo() || endEvent == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_name", endEvent.pageName());
        data.addProperty("end_time", endEvent.endMs());
        // Published at once on the caller's thread, unlike MSIStartPublisher, which delays its
        // event.
        MsiEvents.publishEvent("ffp_end", "ffp", data);
    }
}
