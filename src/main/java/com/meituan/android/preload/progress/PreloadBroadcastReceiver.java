/*
 * Listens for broadcasts whose extras carry a JSON string under "data". It forwards a progress
 * report to the ProgressListener only when the JSON's webviewId equals the id given at
 * construction. The state, success and message values are read with opt getters, so missing keys
 * become "" or false. If parsing fails, it reports a failed, empty progress under the receiver's
 * own id.
 */
package com.meituan.android.preload.progress;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.preload.template.progress.ProgressListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class PreloadBroadcastReceiver extends BroadcastReceiver {
    static {
        Paladin.record("ce0bbf115c02097312c67147ed62a59f");
    }

    public static ChangeQuickRedirect quickRedirect;
    private ProgressListener progressListener;
    private String webviewId;

    public PreloadBroadcastReceiver(ProgressListener progressListener, String webviewId) {
        Object[] objArr = {progressListener, webviewId};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call is dispatched there
        // and both fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a62e40e66dc5bb046651096ea422fa82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a62e40e66dc5bb046651096ea422fa82");
            return;
        }

        this.progressListener = progressListener;
        this.webviewId = webviewId;
    }

    private void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object[] objArr = {context, intent};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c4f42e5c2f5a2b2fc4b8ae5aecb24fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c4f42e5c2f5a2b2fc4b8ae5aecb24fe");
            return;
        }

        // An intent without extras is ignored, and no listener call is made.
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        String data = bundle.getString("data");
        try {
            // A null or malformed data string throws here and is handled by the catch below.
            JSONObject jsonObject = new JSONObject(data);
            String receivedWebviewId = jsonObject.optString("webviewId");
            // optString never returns null, so a JSON object with no webviewId yields "" and
            // matches only a receiver built with an empty id.
            if (TextUtils.equals(receivedWebviewId, webviewId)) {
                String state = jsonObject.optString("state");
                boolean success = jsonObject.optBoolean("success");
                String message = jsonObject.optString("message");
                if (progressListener != null) {
                    progressListener.onProgress(receivedWebviewId, state, success, message);
                }
                Log.d("PreloadProgressReceiver", "intent: " + intent.getAction()
                        + ", state: " + state
                        + ", success: " + success
                        + ", message: " + message);
            }
        } catch (Exception e) {
            if (progressListener != null) {
                // On failure the listener is still called once, with success false and an empty
                // state and message.
                progressListener.onProgress(webviewId, "", false, "");
            }
        }
    }
}
