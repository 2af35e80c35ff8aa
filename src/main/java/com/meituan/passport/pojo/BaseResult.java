/*
 * Generic server reply with an int status and a typed payload in data; success() turns the status
 * into a pass or fail flag.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class BaseResult<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;

    public T data;

    static {
        Paladin.record(8869724741497197690L);
    }

    public boolean success() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseResult.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a0da48767affc4344e8dd31a390e5dde",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a0da48767affc4344e8dd31a390e5dde");
        }
        // Only status 1 counts as success; 0, negative values and any other code are failures,
        // including the default 0 of a status that was never set.
        return status == 1;
    }
}
