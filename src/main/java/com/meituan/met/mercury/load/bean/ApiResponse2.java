/*
 * Generic response wrapper for Gson: the JSON key "b" fills the integer code and "body" fills a
 * payload of the caller's type D.
 */
package com.meituan.met.mercury.load.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ApiResponse2<D> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Java name and the JSON key differ, so renaming the annotation breaks parsing.
     */
    @SerializedName("b")
    public int code;

    @SerializedName("body")
    public D body;

    static {
        Paladin.record(2143253392433925049L);
    }
}
