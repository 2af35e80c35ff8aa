/*
 * Collects a string result through the ApiCallback interface. A success payload is stored as the
 * override and a failure payload as the default. getValue prefers the override whenever it is
 * non-empty.
 */
package com.meituan.msi.api;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于保存字符串形式数据holder
 */
@SuppressWarnings("unused")
public class StringValueHolder implements ApiCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6494436235811429209L);
    }

    public String defaultValue;
    public String overrideValue;

    @Override
    public final void onSuccess(Object data) {
        // Each call replaces the earlier value. Both callbacks cast to String, so a non-String
        // payload throws ClassCastException.
        overrideValue = (String) data;
    }

    @Override
    public final void onFailure(Object data) {
        defaultValue = (String) data;
    }

    private void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    private void setOverrideValue(String overrideValue) {
        this.overrideValue = overrideValue;
    }

    public String getValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b58ba9a7ce1ebd927f5197dd336578db",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b58ba9a7ce1ebd927f5197dd336578db");
        }
        // An empty override counts as absent: after onFailure("a") and onSuccess("") the result is
        // "a". With neither value set, the result is null.
        if (!TextUtils.isEmpty(overrideValue)) {
            return overrideValue;
        }
        return defaultValue;
    }

    private boolean hasValue() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cf9c9f2eb8748b7c019dc648f3c97090",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "cf9c9f2eb8748b7c019dc648f3c97090");
        }
        // True when either string is non-empty, which matches exactly the cases in which getValue
        // returns a non-empty result.
        return !TextUtils.isEmpty(defaultValue) || !TextUtils.isEmpty(overrideValue);
    }
}
