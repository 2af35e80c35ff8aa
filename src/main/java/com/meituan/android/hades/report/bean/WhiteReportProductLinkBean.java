/*
 * Serializable holder for a version string and a set of entries, mapped by Gson to the JSON keys
 * "version" and "whiteSet". The version accessors are named getCurrentVersionTime and
 * setCurrentVersionTime rather than after the field.
 */
package com.meituan.android.hades.report.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.HashSet;

@Keep
public class WhiteReportProductLinkBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("version")
    public String version;

    @SerializedName("whiteSet")
    public HashSet<String> whiteSet;

    static {
        Paladin.record(8818348605774959698L);
    }

    public WhiteReportProductLinkBean() {
        // Gson uses this no-argument constructor, so keys absent from the JSON keep these
        // defaults. A later setWhiteSet(null) makes getWhiteSet return null.
        version = "1739347341";
        whiteSet = new HashSet<>();
    }

    public String getCurrentVersionTime() {
        return version;
    }

    public void setCurrentVersionTime(String version) {
        this.version = version;
    }

    public HashSet<String> getWhiteSet() {
        return whiteSet;
    }

    public void setWhiteSet(HashSet<String> whiteSet) {
        this.whiteSet = whiteSet;
    }
}
