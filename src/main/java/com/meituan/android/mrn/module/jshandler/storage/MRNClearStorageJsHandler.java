/*
 * Handles the JS call registered as mrn.clearStorage. It reads a key from the call's arguments and
 * asks MsiStorage to clear it. JS gets an empty success callback, or an error message if the key
 * is blank or the clear throws.
 */
package com.meituan.android.mrn.module.jshandler.storage;

import android.text.TextUtils;

import com.meituan.android.mrn.module.jshandler.MRNBaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiStorage;

public class MRNClearStorageJsHandler extends MRNBaseJsHandler {
    public static final String KEY = "mrn.clearStorage";

    static {
        Paladin.record(-7026190349757485422L);
    }

    @Override
    public void exec() {
        // optString returns an empty string when "key" is absent, so the check below rejects a
        // missing key as well as a blank one.
        String key = jsBean().argsJson.optString("key");
        if (TextUtils.isEmpty(key)) {
            jsCallbackErrorMsg("empty key");
            return;
        }
        // Storage failures are reported to JS as an error callback.
        try {
            MsiStorage.clearStorage(key);
        } catch (Throwable t) {
            jsCallbackErrorMsg("clearStorage failed: " + t.getMessage());
            return;
        }
        jsCallback();
    }

    @Override
    public String getSignature() {
        return "PwvuLACRJ9uuQk0zEX8/IlhGVVOCxaytHjcW+WT5zYU7lfxwIM3o4bPn5TROA25erVntEObBxHZXZ0IO5ZGCjg==";
    }
}
