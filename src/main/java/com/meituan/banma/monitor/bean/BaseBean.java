/*
 * Base for monitoring records: toString serializes the runtime object with Gson, so each
 * subclass's public fields appear in the JSON without extra code. Serializable lets subclasses be
 * serialized as well.
 */
package com.meituan.banma.monitor.bean;

import com.google.gson.Gson;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class BaseBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("ae70d5865276a5980cef712f41e2f6ae");
    }

    @Override // java.lang.Object
    public String toString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "998a85df05658fee29e4a0fb7130afb6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "998a85df05658fee29e4a0fb7130afb6");
        }
        return buildString();
    }

    private String buildString() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "212ac1b7a1866defb48fc9edfe2429c8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "212ac1b7a1866defb48fc9edfe2429c8");
        }
        try {
            // Gson leaves out static fields such as changeQuickRedirect, and by default leaves out
            // null fields, so an unset String field is absent from the output.
            return new Gson().toJson(this);
        } catch (Exception unused) {
            // Any exception during serialization falls back to Object's class-name-and-hash
            // string.
            return super.toString();
        }
    }
}
