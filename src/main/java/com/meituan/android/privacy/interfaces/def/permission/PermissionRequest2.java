/*
 * Holds the four values describing one permission request: where it came from (requestPermission
 * always passes "sys"), the caller id, the permission id and the callback for the result.
 * DefaultPermissionGuard builds one per request and hands it to the Activity's PermissionUtils2
 * helper; the fields are public and non-final.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存本次权限申请的相关信息。
 */
public final class PermissionRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8032246976679652961L);
    }

    public PermissionCallback callback;

    public String callerId;

    public String source;

    public String permission;

    public PermissionRequest2(String source, String callerId, String permission, PermissionCallback callback) {
        // If PatchProxy dispatches the constructor, the fields below are not assigned here and
        // stay null unless the replacement sets them.
        Object[] objArr = {source, callerId, permission, callback};
        ChangeQuickRedirect changeQuickRedirect = PermissionRequest2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ff6cb6fec059fecd07da306f5ad1b478", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ff6cb6fec059fecd07da306f5ad1b478");
            return;
        }
        this.permission = permission;
        this.source = source;
        this.callerId = callerId;
        this.callback = callback;
    }
}
