/*
 * Answers a request for quick-entrance information by publishing a JSON message through
 * JsHandlerFactory to the page side. exec calls sendQuickEntranceInfoToH5, which builds an object
 * holding an action name and the array from getPlatFormInfo. Without a patch, that array is always
 * empty, so the published list of platforms has no entries.
 */
package com.meituan.banma.errand.quicklibrary.recivers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.common.reveivers.BaseReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickEntranceInfoHandler extends BaseReceiver {

    private static final String TAG = "QuickEntranceInfoHandler";
    public static final String OPEN_ACTION = "paotuib:get_quick_entrance_info";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("5edf84937bb77ac453a66011ecdcea9b");
    }

    @Override
    public void exec(@NonNull Context context, @NonNull Intent intent) {
        if (!PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "86e605937b5b49059e24add9c5e54c96", 4611686018427387904L)) {
            sendQuickEntranceInfoToH5();
        } else {
            PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "86e605937b5b49059e24add9c5e54c96");
        }
    }

    private void sendQuickEntranceInfoToH5() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48f955098e3b7b29cb2cfca60bfa65c1", 4611686018427387904L)) {
            try {
                JSONObject obj = new JSONObject();
                // Without a patch, the published object has two keys: action set to
                // send_quick_entrance_info and platforms set to an empty JSON array.
                obj.put("action", "send_quick_entrance_info");
                obj.put("platforms", getPlatFormInfo());
                JsHandlerFactory.publish(obj);
            } catch (Exception e) {
                AppLog.e(TAG, e);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48f955098e3b7b29cb2cfca60bfa65c1");
        }
    }

    /**
     * Declares JSONException, which sendQuickEntranceInfoToH5 catches. The local body builds a
     * fresh, empty array on each call.
     */
    private JSONArray getPlatFormInfo() throws JSONException {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f290b8ae5c468ef78d8c8fd7ecd065b", 4611686018427387904L)) {
            return new JSONArray();
        } else {
            return (JSONArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f290b8ae5c468ef78d8c8fd7ecd065b");
        }
    }
}
