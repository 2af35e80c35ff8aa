/*
 * Describes an error as a numeric code, a message and a request code, with Gson mapping the JSON
 * key request_code onto requestCode. It must be Serializable because YodaResult, itself
 * Serializable, holds one.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class YodaError implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;

    @SerializedName("request_code")
    public String requestCode;

    static {
        Paladin.record(6075359289406666599L);
    }
}
