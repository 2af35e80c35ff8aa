/*
 * Callback that PermissionUtils.handlePermission fills with the permissions still missing and then
 * runs. run does nothing here, so any real behaviour comes from subclasses that override run and
 * read needGrantedPermissions.
 */
package com.sankuai.xm.ui.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PermissionDeniedTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until the setter is called. handlePermission always sets it to a non-empty list before
     * calling run.
     */
    protected ArrayList<String> needGrantedPermissions;

    public PermissionDeniedTask() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02a5dc808a9e17a67b7a79f606ba41b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02a5dc808a9e17a67b7a79f606ba41b", new Class[0], Void.TYPE);
        }
    }

    public void setNeedGrantedPermissions(ArrayList<String> arrayList) {
        this.needGrantedPermissions = arrayList;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
