/*
 * Gives every subclass a toString that renders its fields as JSON with Gson, and falls back to
 * Object's default text when serialization throws.
 */
package com.meituan.banma.base.common.model;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.NoProguard;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BaseBean implements Serializable, NoProguard {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG;

    static {
        Paladin.record(-2697978095312615909L);
        TAG = BaseBean.class.getSimpleName();
    }

    @Override
    public String toString() {
        return buildString();
    }

    private String buildString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this method's key, the dispatched result is returned and the
        // Gson path below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "695498d2ec69bbc0bba8d38c28f26cdc", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "695498d2ec69bbc0bba8d38c28f26cdc");
        }
        try {
            // Gson reads the runtime class, so subclass fields are included; static fields such as
            // TAG are left out by Gson's defaults.
            return new Gson().toJson(this);
        } catch (Exception e) {
            Logger2.logError(TAG, "buildString error,msg:" + e.getMessage());
            return super.toString();
        }
    }
}
