/*
 * Bridge entry that lets script code post a named event into the shared EventCenter, so native
 * listeners registered for eventName receive eventData.
 */
package com.meituan.android.recce.common.bridge.eventCenter;

import android.util.Log;

import com.google.gson.JsonArray;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublishEventModule extends CustomApi {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1577768822549411860L);
    }

    @RecceInterface(paramsList = {"eventName", "eventData"}, resultList = {})
    public byte[] postEvent(String eventName, String eventData, JsonArray args) {
        if (PatchProxy.isSupport(new Object[]{eventName, eventData, args}, this, changeQuickRedirect, false, "5ae7138fcb97fd7072647ccfd631f27e", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{eventName, eventData, args}, this, changeQuickRedirect, false, "5ae7138fcb97fd7072647ccfd631f27e");
        }
        Log.d("Recce-Android", "ReccePublishApi");

        // Dispatch is synchronous, so every listener has run before the reply; the reply is "1"
        // whether or not any listener exists or the name is empty.
        EventCenter.getInstance().dispatchEvent(eventName, eventData);
        return "1".getBytes();
    }

}
