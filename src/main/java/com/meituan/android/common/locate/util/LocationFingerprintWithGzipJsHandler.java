/*
 * Answers a JavaScript bridge call with a JSON object whose fingerprintValue holds the result of
 * LocationUtils.getLocationFingerprintWithGzip, or a fixed placeholder string on devices older
 * than the version check allows.
 */
package com.meituan.android.common.locate.util;

import android.os.Build;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationFingerprintWithGzipJsHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7391539584844203360L);
    }

    @Override
    public void exec() {
        String fingerprint = "the the not support";
        JSONObject jsonObject = new JSONObject();
        // JELLY_BEAN_MR1 is API level 17, so older devices keep the placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            fingerprint = LocationUtils.getLocationFingerprintWithGzip();
        }
        try {
            jsonObject.put("fingerprintValue", fingerprint);
        } catch (JSONException e1) {
            // A put failure is only printed, and the callback still runs with an empty object.
            e1.printStackTrace();
        }
        jsCallback(jsonObject);
    }

    @Override
    public String getSignature() {
        return "PPbrGtoP+webiDXoMKJpXdvKUgWw7Pcs0sqZYQAfTOhyKZRX4PD2lEhC5w6fI8hdJ1G7jo6/AWRtmViZZpj/TA==";
    }
}
