/*
 * Holds a single code that Gson fills from a JSON key named requestCode or response_code. isValid
 * reports whether a non-empty code arrived.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class YodaCodeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * If both keys appear in one JSON object, Gson keeps the one it reads last.
     */
    @SerializedName(value = "requestCode", alternate = {"response_code"})
    public String code;

    static {
        Paladin.record(6286117499242728343L);
    }

    /**
     * Null and empty codes both count as invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(code);
    }

}
