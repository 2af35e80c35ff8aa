/*
 * Forwards results from the standalone location engine into its owning MSILocationLoader.
 * initLocationLoader hands an instance to LocationEngine, and each result goes unchanged to
 * dispatchCallback, which passes it to whatever listener the loader holds at that moment.
 */
package com.meituan.msi.location;

import android.support.annotation.Nullable;

import com.meituan.msi.api.location.MsiLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MSILocationLoader$1 implements LocationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSILocationLoader loader;

    public MSILocationLoader$1(MSILocationLoader locationLoader) {
        this.loader = locationLoader;
    }

    @Override
    public final void onLocationResult(int code, @Nullable MsiLocation location, @Nullable String message) {
        Object[] objArr = {new Integer(code), location, message};
        ChangeQuickRedirect changeQuickRedirect = MSILocationLoader$1.changeQuickRedirect;
        // When a patch redirect is installed, PatchProxy takes the call and the forwarding below
        // is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "65a0444bb38c4c535054b7841ea63d6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "65a0444bb38c4c535054b7841ea63d6c");
            return;
        }
        MSILocationLoader.dispatchCallback(this.loader, code, location, message);
    }
}
