/*
 * Holds one download URL read from JSON. The constructor starts the URL as an empty string, and
 * deserializeJson fills it from the "downloadUrl" key and returns the same instance.
 */
package com.sankuai.xm.file.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class DownloadTempUrl {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String downloadUrl;

    public DownloadTempUrl() {
        // When PatchProxy reports a patch through changeQuickRedirect, the patched code runs
        // instead and this branch does not set the field.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c38fadeb3180ec1842e0f00a844b134", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c38fadeb3180ec1842e0f00a844b134", new Class[0], Void.TYPE);
        } else {
            this.downloadUrl = "";
        }
    }

    public String getDownloadUrl() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.downloadUrl;
    }

    public DownloadTempUrl deserializeJson(JSONObject object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "7f8d6c2c9d2a958f6959f5893bba3327", 6917529027641081856L, new Class[]{JSONObject.class}, DownloadTempUrl.class)) {
            return (DownloadTempUrl) PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "7f8d6c2c9d2a958f6959f5893bba3327", new Class[]{JSONObject.class}, DownloadTempUrl.class);
        }
        // A null object gives null rather than this, so callers must check the result before
        // chaining.
        if (object == null) {
            return null;
        }
        // optString returns an empty string when the key is absent, so a missing key replaces any
        // earlier URL with "".
        this.downloadUrl = object.optString("downloadUrl");
        return this;
    }
}
