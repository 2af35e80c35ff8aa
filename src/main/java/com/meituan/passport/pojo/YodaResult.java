/*
 * Wraps a response as a status code, an optional error and a free-form data map. getValue fetches
 * values from the map by key.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class YodaResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;

    public YodaError error;

    /**
     * Serializing a YodaResult also serializes this map, so every value stored in it must be
     * serializable too.
     */
    public Map<String, Object> data;

    static {
        Paladin.record(4255415500640510905L);
    }

    /**
     * The cast to T is unchecked, so a wrong type surfaces as a ClassCastException at the caller's
     * assignment, not here. A null map or a missing key yields null.
     */
    public <T> T getValue(String key) {
        Object[] args = {key};
        ChangeQuickRedirect redirect = YodaResult.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "75ff8af91fba3fdf0914e9802695c233",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(args, this, redirect, false,
                    "75ff8af91fba3fdf0914e9802695c233");
        }
        if (null != data) {
            return (T) data.get(key);
        }
        return null;
    }
}
