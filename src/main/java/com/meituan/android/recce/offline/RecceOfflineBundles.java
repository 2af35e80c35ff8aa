/*
 * Serializable holder read from JSON: a string-to-string map under the key bundleHornConfigNames,
 * plus a test-environment flag, with plain accessors and a toString for logging.
 */
package com.meituan.android.recce.offline;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public class RecceOfflineBundles implements Serializable {
    @SerializedName("bundleHornConfigNames")
    public HashMap<String, String> bundleHornConfigNames;
    public boolean isTestEnv;

    public boolean isTestEnv() {
        return this.isTestEnv;
    }

    public void setTestEnv(boolean isTestEnv) {
        this.isTestEnv = isTestEnv;
    }

    public HashMap<String, String> getBundleHornConfigNames() {
        return this.bundleHornConfigNames;
    }

    public void setBundleHornConfigNames(HashMap<String, String> bundleHornConfigNames) {
        this.bundleHornConfigNames = bundleHornConfigNames;
    }

    @Override
    public String toString() {
        return "RecceOfflineBundles{bundleHornConfigNames=" + this.bundleHornConfigNames + ", isTestEnv=" + this.isTestEnv + '}';
    }

    /**
     * A fixed serialVersionUID keeps serialized instances readable for as long as the field layout
     * is compatible.
     */
    public static final long serialVersionUID = 5159177877955561459L;
}
