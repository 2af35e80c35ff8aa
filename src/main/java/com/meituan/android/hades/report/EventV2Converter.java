/*
 * Converts a version-1 HadesBizEvent into a HadesBizEventV2 by copying its fields through the V2
 * builder, returning null for null input or an event that fails valid(). Callers must handle that
 * null.
 */
package com.meituan.android.hades.report;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class EventV2Converter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-818461368078247387L);
    }

    public static HadesBizEventV2 convertToV2(HadesBizEvent hadesBizEvent) {
        Object[] objArr = {hadesBizEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6e910e1ac7c713a48c785e53f1c893ae", 4611686018427387904L)) {
            return (HadesBizEventV2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6e910e1ac7c713a48c785e53f1c893ae");
        }
        if (hadesBizEvent == null || !hadesBizEvent.valid()) {
            return null;
        }
        HadesBizEventV2 build = new HadesBizEventV2.Builder(hadesBizEvent.modelName, hadesBizEvent.eventType, hadesBizEvent.eventTime).addResourceId(hadesBizEvent.resourceId).addChannel(hadesBizEvent.channel).addSource(hadesBizEvent.source).addCityId(hadesBizEvent.cityId).addWifiName(hadesBizEvent.wifiName).addNetwork(hadesBizEvent.network).addCustom(hadesBizEvent.custom).addSessionId(hadesBizEvent.sessionId).build();
        // sequenceId and saveTime are not passed through the builder, so they are copied onto the
        // built body's bizCom here. Without these lines they would not carry over from the source
        // event.
        build.body.bizCom.sequenceId = hadesBizEvent.sequenceId;
        build.body.bizCom.saveTime = hadesBizEvent.saveTime;
        return build;
    }
}
