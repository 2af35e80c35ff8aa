/*
 * Sits in front of KnbBridge, rewriting the url of openScheme calls through a hostMapping openPage
 * lookup before forwarding; all other actions pass straight through. The lookup needs the query
 * part of the app's scheme, fetched through a getAppInfo bridge call and cached in the static
 * schemeQuery. Until that cache is set, openScheme is forwarded from the getAppInfo callback;
 * afterwards it is forwarded at once.
 */
package com.meituan.android.recce.common.bridge.knb;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.JsCallback2;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.dev.RecceDevManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public final  class SchemeOpener {

    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-9019434494742592116L);
    }

    /**
     * Stays null until a getAppInfo reply yields a scheme with a query, so a scheme without one
     * repeats the lookup on the next openScheme.
     */
    public static String schemeQuery;

    public static String getSchemeQuery() {
        return schemeQuery;
    }

    public static String setSchemeQuery(String schemeQuery) {
        SchemeOpener.schemeQuery = schemeQuery;
        return schemeQuery;
    }

    public static void handleBridgeCall(Activity activity, KnbBridge knbBridge, RecceContext2 context,
                                        String action,
                                        String actionParams, String callbackId, JsCallback2 callback, boolean responseRequired) {
        if (PatchProxy.isSupport(new Object[]{activity, knbBridge, context,action,actionParams,callbackId,callback,new Byte(responseRequired ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "681860b2e47989e1bdae2391d19d6a80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, knbBridge, context,action,actionParams,callbackId,callback,new Byte(responseRequired ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "681860b2e47989e1bdae2391d19d6a80");
            return;
        }
        if (!"openScheme".equals(action)) {
            knbBridge.invokeBridge(context, action, actionParams, callbackId, callback, responseRequired);
            return;
        }

        try {
            final JSONObject json = new JSONObject(actionParams);
            final String url =json.optString("url");
            if(getSchemeQuery() == null) {
                // getAppInfo runs on a separate KnbBridge with no response required, so its reply
                // comes back through onSuccess.
                new KnbBridge(activity).invokeBridge(context, "getAppInfo", "{}", "", new JsCallback2() {
                    // On either failure the original params are forwarded unmapped, so the action
                    // still runs.
                    @Override
                    public void onFail(String message) {
                        knbBridge.invokeBridge(context, action, actionParams, callbackId, callback, responseRequired);
                    }

                    @Override
                    public void onFail(int code, String message, String data) {
                        knbBridge.invokeBridge(context, action, actionParams, callbackId, callback, responseRequired);
                    }

                    @Override
                    public void onSuccess(final String data) {
                        try {
                            JSONObject appInfo = new JSONObject(data);
                            final String scheme = appInfo.getString("scheme");
                            Uri uri = Uri.parse(scheme);
                            // Uri.getQuery keeps only the decoded text after '?', such as
                            // "a=1&b=2"; a reply without a scheme key throws JSONException and the
                            // original params are forwarded.
                            setSchemeQuery(uri.getQuery());

                            final String result1 = (String) RecceDevManager.getInstance().module.invoke("hostMapping","openPage", url, getSchemeQuery());
                            // A null or empty mapping keeps the original url; a non-empty one
                            // replaces it in the params sent on.
                            if(!TextUtils.isEmpty(result1)) {
                                json.put("url", result1);
                            }
                            knbBridge.invokeBridge(context, action, json.toString(), callbackId, callback, responseRequired);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            knbBridge.invokeBridge(context, action, actionParams, callbackId, callback, responseRequired);
                        }
                    }
                },false);
            } else {
               final String result1 = (String) RecceDevManager.getInstance().module.invoke("hostMapping","openPage", url, schemeQuery);
                if(!TextUtils.isEmpty(result1)) {
                    json.put("url", result1);
                }
                knbBridge.invokeBridge(context, action, json.toString(), callbackId, callback, responseRequired);
            }
        } catch (JSONException e) {
            // If actionParams cannot be parsed or the mapped url cannot be put, the trace is
            // printed and nothing is forwarded.
            e.printStackTrace();
        }
    }




}
