/*
 * Holds error text read from a JSON object: deserializeJson fills message and getMessage returns
 * it.
 */
package com.sankuai.xm.file.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class SdkErrorMessage {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String message = "";

    static {
        Paladin.record(-8435413940272155952L);
    }

    public SdkErrorMessage() {
    }

    public String getMessage() {
        return message;
    }

    public void deserializeJson(JSONObject jsonObject) {
        // A null object leaves message at its empty default; optString also gives an empty string
        // when the key is missing.
        if (jsonObject == null) {
            return;
        }
        this.message = jsonObject.optString("message");
    }
}
