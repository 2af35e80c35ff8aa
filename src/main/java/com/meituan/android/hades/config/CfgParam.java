/*
 * Gson-serializable holder of three version strings and a digest, each mapped to a short JSON key
 * by SerializedName; the no-argument constructor leaves all four null.
 */
package com.meituan.android.hades.config;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class CfgParam implements Serializable {
    @SerializedName("f_b_c")
    public String fbcVersion;
    @SerializedName("cfgDigest")
    public String cfgDigest;
    @SerializedName("p_l_r_w")
    public String plrwVersion;
    @SerializedName("k_p_c")
    public String kpcVersion;

    static {
        Paladin.record(8888172326753533512L);
    }

    public CfgParam() {
    }
}
