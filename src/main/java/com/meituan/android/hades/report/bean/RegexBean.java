/*
 * Carries a model name and a regular-expression string, with getters that never return null. Each
 * getter first lets PatchProxy dispatch a replacement result when a patch is installed. Otherwise
 * it returns the field, or "" when the field is null or empty. Setters store values as given, null
 * included.
 */
package com.meituan.android.hades.report.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class RegexBean  {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String modelName;

    public String regex;

    static {
        Paladin.record(4364733155737580656L);
    }

    public String getModelName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "367dabb8fee0a6fcdc6a4a53b2d0aa86",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "367dabb8fee0a6fcdc6a4a53b2d0aa86");
        }
        return TextUtils.isEmpty(modelName) ? "" : modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRegex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241a5f9bafdb6e29ea8bba2904c4560a",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "241a5f9bafdb6e29ea8bba2904c4560a");
        }
        // The pattern is handed back only as text; nothing here compiles or validates it, so an
        // invalid expression surfaces only where a caller compiles it.
        return TextUtils.isEmpty(regex) ? "" : regex;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }
}
