/*
 * Starts a page preload requested from JS. It checks args, level, minLevel and name in that order
 * and replies with the message of the first check that fails. It then passes them, with the
 * optional query object, to PreloadManager using the application context. The preload callback
 * gives the final reply: onSuccess sends an empty success and onError forwards the manager's
 * message.
 */
package com.dianping.titans.js.jshandler;

import android.text.TextUtils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.preload.PreloadHolder;
import com.sankuai.meituan.android.knb.preload.PreloadManager;

import org.json.JSONObject;

public class PreloadPageJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("3dbd9e2c6f5ed03b8045c8cb9eb267c1");
    }

    @Override
    public void exec() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51581e85a97f23db2547478ffc28dd96", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51581e85a97f23db2547478ffc28dd96");
            return;
        }

        JSONObject jsonObject = jsBean().argsJson;
        if (jsonObject == null) {
            jsCallbackErrorMsg("no args");
            return;
        }
        int level;
        try {
            // optString turns a JSON number into text, so 3 and "3" both parse, while "3.5" or
            // "high" reach the catch and reply "level error"; a missing key gives "" and "no
            // level".
            String levelString = jsonObject.optString("level");
            if (TextUtils.isEmpty(levelString)) {
                jsCallbackErrorMsg("no level");
                return;
            }
            level = Integer.parseInt(levelString);
        } catch (Exception e) {
            jsCallbackErrorMsg("level error");
            return;
        }

        int minLevel;
        try {
            String minLevelString = jsonObject.optString("minLevel");
            if (TextUtils.isEmpty(minLevelString)) {
                jsCallbackErrorMsg("no minLevel");
                return;
            }
            minLevel = Integer.parseInt(minLevelString);
        } catch (Exception e) {
            jsCallbackErrorMsg("minLevel error");
            return;
        }

        // name is not parsed; only emptiness is checked.
        String name = jsonObject.optString("name");
        if (TextUtils.isEmpty(name)) {
            jsCallbackErrorMsg("no name");
            return;
        }

        // query is null when it is absent or not an object, and it is passed on as is.
        JSONObject query = jsonObject.optJSONObject("query");
        // No reply is sent here; the JS side hears back only through one of the two callbacks
        // below.
        PreloadManager.getInstance().preload(jsHost().getContext().getApplicationContext(), level, minLevel, name, false, query, new PreloadManager.PreloadCallback() {
            @Override
            public void onSuccess(PreloadHolder portHodler) {
                if (PatchProxy.isSupport(new Object[]{portHodler}, this, changeQuickRedirect, false, "c4f0a78895cf1c5632b74e048b721bb0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{portHodler}, this, changeQuickRedirect, false, "c4f0a78895cf1c5632b74e048b721bb0");
                    return;
                }
                // The preload holder is not returned to the page; success carries no payload.
                jsCallback();
            }

            @Override
            public void onError(String message) {
                if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "c82a59f4c824765b307280a82dd21535", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "c82a59f4c824765b307280a82dd21535");
                    return;
                }
                // The manager's error text is forwarded unchanged.
                jsCallbackErrorMsg(message);
            }
        });
    }
}
