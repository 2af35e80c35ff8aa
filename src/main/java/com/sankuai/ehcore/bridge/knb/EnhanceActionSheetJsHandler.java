/*
 * JavaScript bridge handler that shows a native action sheet. exec reads the title, cancel label
 * and button labels from the call's arguments and opens ActionSheetDialog on the activity of the
 * EnhanceCore found for this handler. It answers the page through jsCallback or jsCallbackError.
 * The dialog's result object is sent back unchanged; a missing core gives error 1009, and a
 * failure to open gives 1001.
 */
package com.sankuai.ehcore.bridge.knb;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ehcore.bridge.ActionSheetDialog;
import com.sankuai.ehcore.module.core.EnhanceCore;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class EnhanceActionSheetJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EnhanceActionSheetJsHandler() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dd770e6dc0bfe1778033abb5ef3acba",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6dd770e6dc0bfe1778033abb5ef3acba", new Class[0], void.class);
        }
    }

    @Override
    public void exec() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0aa765cb04db3a1b9d324f94b952637e",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0aa765cb04db3a1b9d324f94b952637e", new Class[0], void.class);
            return;
        }
        try {
            EnhanceCore enhanceCore = ActionSheetProvider.getCore(this);
            // Without a core there is no activity for the dialog, so the page gets error 1009 and
            // no dialog is attempted.
            if (enhanceCore == null) {
                jsCallbackError(1009, "call exception");
                return;
            }
            // optString yields an empty string for a missing title or cancel label, and
            // optJSONArray gives null for missing or non-array buttonLabels; all three go to the
            // dialog as they are.
            String title = jsBean().argsJson.optString("title");
            String buttonCancel = jsBean().argsJson.optString("cancelButtonLabel");
            JSONArray buttons = jsBean().argsJson.optJSONArray("buttonLabels");
            ActionSheetDialog.show(enhanceCore.getActivity(), title, buttonCancel, buttons, new ActionSheetDialog.ActionSheetCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onResult(Object resultObj) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // The cast comes before the patch check because the patched path receives the
                    // typed result; a result that is not a JSONObject throws ClassCastException
                    // here.
                    JSONObject result = (JSONObject) resultObj;
                    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false,
                            "ce53b0d58bbd48edc1123c8d8a13ef3c", 4611686018427387904L,
                            new Class[]{JSONObject.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false,
                                "ce53b0d58bbd48edc1123c8d8a13ef3c", new Class[]{JSONObject.class}, void.class);
                        return;
                    }
                    // The object chosen in the dialog is returned to the page as given.
                    jsCallback(result);
                }

                @Override
                public final void onOpenFailed() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                            "3998d3c0838ccd976a899b268ac2790f", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                                "3998d3c0838ccd976a899b268ac2790f", new Class[0], void.class);
                        return;
                    }
                    // Reported when the dialog itself signals that it could not open.
                    jsCallbackError(1001, "open exception");
                }
            });
        } catch (Exception e) {
            // Same code and message as onOpenFailed, so the page cannot tell a dialog that failed
            // to open from an exception thrown while reading arguments or showing it.
            jsCallbackError(1001, "open exception");
        }
    }
}
