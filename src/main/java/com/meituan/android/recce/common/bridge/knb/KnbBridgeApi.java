/*
 * Exposes a script-callable bridge method that forwards a named call, its argument and its
 * callbacks to KnbBridgeInvoker on the current activity's UI thread. It fails early through
 * callback2 when no activity is attached, so the invoker is never reached without an activity.
 */
package com.meituan.android.recce.common.bridge.knb;

import android.app.Activity;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.bridge.RecceInterface;

public class KnbBridgeApi extends CustomApi {

    static {
        Paladin.record(8916312647166735005L);
    }

    @RecceInterface(
            resultList = {},
            paramsList = {})
    public void callKnbBridge(
            final String methodName,
            final String arg,
            final boolean isWebView,
            final String callback,
            final JsCallback2 callback2) {
        Log.d("Recce-Android", "RecceKnbApi2");
        final Activity activity = getActivity();
        // With no activity there is no bridge to route to; a null callback2 means the failure goes
        // unreported.
        if (activity == null) {
            if (callback2 != null) {
                callback2.onFail("activity is null");
            }
            return;
        }
        // Off the UI thread the call is queued and runs after this method returns; already on the
        // UI thread it runs at once.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        invokeKnb(activity, methodName, arg, callback, callback2, isWebView);
                    }
                });
    }

    private void invokeKnb(
            Activity activity,
            String methodName,
            String arg,
            String callback,
            JsCallback2 callback2,
            boolean isWebView) {
        // Passes this API's RecceContext2, which the invoker uses to pick one KnbBridge per
        // context within the activity.
        KnbBridgeInvoker.invokeBridge(activity, getRecceContext(), methodName, arg, callback, callback2, isWebView);
    }
}
