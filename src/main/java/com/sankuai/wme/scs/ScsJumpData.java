/*
 * Holds the result of the scs URL request; Gson fills isSuc and scsUrl from the JSON keys of the
 * same names.
 */
package com.sankuai.wme.scs;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ScsJumpData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4052177707418868916L);
    }

    @SerializedName("isSuc")
    public boolean isSuc;
    @SerializedName("scsUrl")
    public String scsUrl; // 抄几链接
}
