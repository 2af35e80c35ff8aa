/*
 * Carries the outcome of an image download (the inherited result, status and error fields plus the
 * image data string) and serializes it into JSON. The no-argument writeToJSON creates a fresh
 * object and fills it through the one-argument overload, so both forms write the same five keys.
 */
package com.dianping.titansmodel;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class TTDownloadImage extends TTResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("69ede41b59864f054f56601b47a8cac5");
    }

    public String imageData;

    @Override
    public void writeToJSON(JSONObject json) {
        Object[] objArr = {json};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the local body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8e889d5878b1bb12ca1e359643695ba6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8e889d5878b1bb12ca1e359643695ba6");
            return;
        }
        try {
            json.put("result", this.result);
            json.put("errorMsg", this.errorMsg);
            json.put("status", this.status);
            json.put("errorCode", this.errorCode);
            json.put("imageData", this.imageData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject writeToJSON() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fada9369b1d9ccafbdd54a0b0c82e2d", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3fada9369b1d9ccafbdd54a0b0c82e2d");
        }
        JSONObject resultJSON = new JSONObject();
        writeToJSON(resultJSON);
        return resultJSON;
    }
}
