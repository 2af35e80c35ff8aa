/*
 * Serves the JS call mrn.setStorage. It takes key, value and level from the arguments, remaps the
 * level, and writes through MsiStorage. JS gets an empty success callback, or an error message if
 * the key is blank or the write throws.
 */
package com.meituan.android.mrn.module.jshandler.storage;

import android.text.TextUtils;

import com.meituan.android.mrn.module.jshandler.MRNBaseJsHandler;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.MsiStorage;

public class MRNSetStorageJsHandler extends MRNBaseJsHandler {
    public static final String KEY = "mrn.setStorage";

    static {
        Paladin.record(7779856565568673736L);
    }

    @Override
    public void exec() {
        String key = jsBean().argsJson.optString("key");
        if (TextUtils.isEmpty(key)) {
            jsCallbackErrorMsg("empty key");
            return;
        }
        // A missing "value" becomes an empty string, so it is stored as "" rather than rejected.
        String value = jsBean().argsJson.optString("value");
        // optInt defaults to 0 when "level" is absent, so an omitted level reaches storage as 1.
        // Any other level, such as 2, passes through unchanged.
        int isPrivate = jsBean().argsJson.optInt("level");
        // levels 0 and 1 from JS are swapped for storage
        if (isPrivate == 0) {
            isPrivate = 1;
        } else if (isPrivate == 1) {
            isPrivate = 0;
        }
        // Storage failures are reported to JS as an error callback.
        try {
            MsiStorage.setStorage(key, value, isPrivate);
        } catch (Throwable t) {
            jsCallbackErrorMsg("setStorage failed: " + t.getMessage());
            return;
        }
        jsCallback();
    }

    @Override
    public String getSignature() {
        return "jKZSqAeDKP8UlVFTkBPcKB+67y0IGBccSH5Afkl4Owy0rcwn7Tkvygr7lVoCpjR1VFn2c8NJyHCc1xFBrG3WUg==";
    }
}
