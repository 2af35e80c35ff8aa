/*
 * Accepts a router event record when it carries a non-empty action, and does nothing else with it.
 */
package com.meituan.doraemon.api.router;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DefaultEventHandle implements IEventHandle {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("27847e81ef1fca103946ae7d1097d110");
    }

    @Override
    public boolean process(final MCEventRouter.RouterEventRecord record) {
        if (PatchProxy.isSupport(new Object[]{record}, this, changeQuickRedirect, false, "6c083eb136da493dd624b46d9e8ab340", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{record}, this, changeQuickRedirect, false, "6c083eb136da493dd624b46d9e8ab340");
        }

        // A null record or an empty action gives false; any non-empty action string gives true,
        // whatever its value.
        if (record != null && !TextUtils.isEmpty(record.action)) {
            return true;
        }

        return false;
    }
}
