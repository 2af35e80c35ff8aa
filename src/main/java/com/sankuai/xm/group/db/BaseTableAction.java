/*
 * Offers subclasses one helper that turns a result code into a callback call. Code 0 delivers data
 * to onSuccess, and any other code delivers the code and message to onFailure.
 */
package com.sankuai.xm.group.db;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.callback.Callback;

public class BaseTableAction {
    static {
        Paladin.record(-8687052117232063298L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * For example, code 0 calls onSuccess(data), while code 5 with message m calls onFailure(5, m)
     * and drops data.
     */
    public <T> void callback(final Callback<T> cb, final T data, final int code, final String msg) {
        if (PatchProxy.isSupport(new Object[]{cb, data, new Integer(code), msg}, this, changeQuickRedirect, false, "352e2938eeb5ea7a085d20903048980d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{cb, data, new Integer(code), msg}, this, changeQuickRedirect, false, "352e2938eeb5ea7a085d20903048980d");
            return;
        }
        // A null callback makes the call a no-op, so callers may pass null when they want no
        // result.
        if (cb == null) {
            return;
        }
        if (code == 0) {
            cb.onSuccess(data);
        } else {
            cb.onFailure(code, msg);
        }
    }
}
