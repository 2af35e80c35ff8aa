/*
 * Gson model for account settings: JSON key accountConfig fills data, and its
 * loginEncryptionEnable flag fills encryptionEnable.
 */
package com.sankuai.wme.main.horn;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AccountData {

    @SerializedName("accountConfig")
    public Config data;

    @Keep
    public static class Config {

        @SerializedName("loginEncryptionEnable")
        public boolean encryptionEnable;

    }
}
