/*
 * Carries a read-only flag and a scene token for a permission request, both set by the
 * constructor.
 */
package com.sankuai.titans.submodule.step.core.params;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestPermissionParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7732948377894503238L);
    }

    public boolean readOnly;

    public String sceneToken;

    public RequestPermissionParam( boolean readOnly, String sceneToken) {
        // Hot-patch hook: a registered patch replaces this constructor body
        Object[] args = {new Byte(readOnly ? (byte) 1 : (byte) 0), sceneToken};
        ChangeQuickRedirect redirect = RequestPermissionParam.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "f09439f4c41b5e75e250795636e98f93",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "f09439f4c41b5e75e250795636e98f93");
            // Returning here skips the assignments, so readOnly stays false and sceneToken stays
            // null unless the dispatched code sets them.
            return;
        }
        this.readOnly = readOnly;
        this.sceneToken = sceneToken;
    }
}
