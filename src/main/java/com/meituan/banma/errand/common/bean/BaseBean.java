/*
 * Base for serializable beans whose toString renders the object as JSON. Its fallbacks mean that
 * printing a bean does not fail because serialization failed.
 */
package com.meituan.banma.errand.common.bean;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.banma.errand.common.utility.JsonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d5535267073dc516d4abe12e91a3b69b");
    }

    @Override // java.lang.Object
    public String toString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "be76e3a001b444b589edebfa9fd78d77", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "be76e3a001b444b589edebfa9fd78d77");
        }
        return buildString();
    }

    private String buildString() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2f3f578baf6c25dce38803d19d891142", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "2f3f578baf6c25dce38803d19d891142");
        }
        // JsonUtils is tried first; if it throws, a fresh Gson is used. If that also throws,
        // Object.toString supplies the class name and hash, so some string is always returned.
        try {
            return JsonUtils.toJson(this);
        } catch (Exception e) {
            try {
                return new Gson().toJson(this);
            } catch (Exception e2) {
                return super.toString();
            }
        }
    }
}
