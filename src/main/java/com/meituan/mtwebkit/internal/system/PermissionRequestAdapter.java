/*
 * Exposes a platform PermissionRequest through the MTPermissionRequest type. The constructor
 * stores the request, and each of the four overrides calls the same-named method on it at call
 * time, so the origin, the requested resources and the grant or deny decision all pass straight to
 * the system object.
 */
package com.meituan.mtwebkit.internal.system;

import android.net.Uri;
import android.webkit.PermissionRequest;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTPermissionRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PermissionRequestAdapter extends MTPermissionRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6784086359933883554L);
    }

    /**
     * Public and non-final, so it can be swapped after construction; each override reads it on
     * every call and fails with a NullPointerException if it is null.
     */
    public PermissionRequest request;

    /**
     * When a patch handles this constructor, accessDispatch runs instead and the assignment is
     * skipped, so request stays null unless the patched code sets it.
     */
    public PermissionRequestAdapter(PermissionRequest request) {
        Object[] objArr = {request};
        com.meituan.robust.ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "bf1950cf32d1f7eedfea079071edb2e5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "bf1950cf32d1f7eedfea079071edb2e5");
        } else {
            this.request = request;
        }
    }

    @Override
    public final Uri getOrigin() {
        return request.getOrigin();
    }

    @Override
    public final String[] getResources() {
        return request.getResources();
    }

    @Override
    public final void grant(String[] resources) {
        request.grant(resources);
    }

    @Override
    public final void deny() {
        request.deny();
    }
}
