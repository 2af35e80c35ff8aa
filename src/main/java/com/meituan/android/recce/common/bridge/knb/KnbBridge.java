/*
 * Adapts Recce bridge calls to a BridgeManager-based JS bridge. A CommonJsHost bound to one
 * Activity supplies screen capture and a one-shot activity result. invokeBridge creates a manager
 * per call, stores it by action, and routes its normalized JSON reply to a JsCallback2 or out as a
 * NamedEvent. The stored managers are what permission and activity results are fanned out to and
 * what destroyManagers tears down.
 */
package com.meituan.android.recce.common.bridge.knb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.CommonJsHost;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.jshandler.CaptureJsHandler;
import com.dianping.titans.js.jshandler.JsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.NamedEvent;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class KnbBridge {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7620994541620817309L);
    }

    public CommonJsHost jsHost;
    /**
     * One manager per action name; a later call with the same action replaces the stored entry.
     */
    public ConcurrentHashMap<String, BridgeManager> bridgeManagers = new ConcurrentHashMap<>();
    /**
     * Pending activity result, written by forwardActivityResult and handed out once by the host's
     * getResult; null when none is pending.
     */
    public JSONObject result;


    public KnbBridge(final Activity context) {
        jsHost = new CommonJsHost(context) {
            @Override
            public final void getCapture(String location, CaptureJsHandler.BitmapCallbackListener capture) {
                if (PatchProxy.isSupport(new Object[]{location,capture}, this, changeQuickRedirect, false, "7d12c3ec025512d9b822a0407ce4561f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{location,capture}, this, changeQuickRedirect, false, "7d12c3ec025512d9b822a0407ce4561f");
                    return;
                }
                // The whole Activity is captured and returned as JPEG; if the bitmap cannot be
                // allocated, the listener gets onOOM instead.
                try {
                    Bitmap bitmap = SystemUtils.captureActivityBitmap(context);
                    capture.onGetBitmap(bitmap, Bitmap.CompressFormat.JPEG);
                } catch (OutOfMemoryError error) {
                    capture.onOOM();
                }
            }

            @Override
            public final JSONObject getResult() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddcd3aacebf229816400e2d46dd0b59b", 4611686018427387904L)) {
                    return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddcd3aacebf229816400e2d46dd0b59b");
                }
                // Read-and-clear: the first call after forwardActivityResult gets its JSON, and
                // later calls get null until another result arrives.
                JSONObject result2 = result;
                result = null;
                return result2;
            }
        };

    }

    public final void invokeBridge(RecceContext2 context,
                             String action,
                             String actionParams, final String callbackId,
                             final JsCallback2 callback, final boolean responseRequired) {
        if (PatchProxy.isSupport(new Object[]{context,action,actionParams,callbackId,callback,new Byte(responseRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f419cb031ac3a955d01111f0c4f2adf9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context,action,actionParams,callbackId,callback,new Byte(responseRequired ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f419cb031ac3a955d01111f0c4f2adf9");
            return;
        }
        BridgeManager bridgeManager = new BridgeManager(jsHost, new JsCallback() {
            @Override
            public void jsCallback(JSONObject jsonObject) {
                if (PatchProxy.isSupport(new Object[]{jsonObject}, this, changeQuickRedirect, false, "728f8dc6b9a81296bcba88b8ff7aaa43", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{jsonObject}, this, changeQuickRedirect, false, "728f8dc6b9a81296bcba88b8ff7aaa43");
                    return;
                }
                // A null reply is dropped, so neither the callback nor an event fires.
                if (jsonObject == null) {
                    return;
                }
                try {
                    // Defaults are filled before routing. For {"status":"ok","TitansX":"a"} the
                    // reply gains errorCode "0", knbExtra "" and titansx "a"; titansx is copied
                    // only when it is absent and TitansX is present.
                    if (!jsonObject.has("errorCode")) {
                        jsonObject.put("errorCode", "0");
                    }
                    if (!jsonObject.has("knbExtra")) {
                        jsonObject.put("knbExtra", "");
                    }
                    if (!jsonObject.has("titansx") && jsonObject.has("TitansX")) {
                        jsonObject.put("titansx", jsonObject.optString("TitansX"));
                    }
                } catch (JSONException e) {

                }


                // Only a required response whose status is "action" goes out as an event; every
                // other reply goes to callback.onSuccess as JSON text, when a callback was given.
                if (responseRequired) {
                    //需要给回传时调用
                    String status = jsonObject.optString("status", "");
                    if (TextUtils.equals(status, "action")) {
                        // For callbackId "cb1" the event, itself named "cb1", carries
                        // {"result":{reply},"callbackId":"cb1"}.
                        JSONObject realValue = new JSONObject();
                        try {
                            realValue.put("result", jsonObject);
                            realValue.put("callbackId", callbackId);
                        } catch (JSONException e) {

                        }
                        NamedEvent namedEvent = NamedEvent.create(callbackId, realValue.toString());
                        RecceUIManagerUtils.getRecceEventDispatcher(context).dispatch(namedEvent);
                    } else {
                        if (callback != null) {
                            callback.onSuccess(jsonObject.toString());
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onSuccess(jsonObject.toString());
                    }
                }
            }
        });
        // The manager is stored before invoke, so results forwarded while the action runs can
        // reach it.
        bridgeManagers.put(action, bridgeManager);
        bridgeManager.invoke(action, actionParams, callbackId, JsHandler.Source.MRN);
    }

    private void publishEvent(String params) {
        if (jsHost != null) {
            jsHost.publish(params);
        }
    }

    private void forwardPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        for (BridgeManager bridgeManager : bridgeManagers.values()) {
            bridgeManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // With resultCode -1 and a null Intent, result becomes
        // {"resp":{"resultCode":-1,"resultData":""}} before the managers are told.
        result = new JSONObject();
        JSONObject resp = new JSONObject();

        try {
            resp.put("resultCode",resultCode);
            resp.put("resultData",data != null ? data.getStringExtra("resultData") : "");
            result.put("resp",resp);
        } catch (JSONException e) {
        }

        for (BridgeManager bridgeManager : bridgeManagers.values()) {
            bridgeManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private  void destroyManagers() {
        for (BridgeManager bridgeManager : bridgeManagers.values()) {
            bridgeManager.destory();
        }
        // Clearing after destroy means a later invokeBridge starts from an empty map.
        bridgeManagers.clear();
    }
}
