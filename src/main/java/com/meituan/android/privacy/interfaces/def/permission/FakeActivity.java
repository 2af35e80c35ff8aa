/*
 * Wraps a Context in an Activity subclass so that code needing an Activity can be handed one; the
 * only overridden method, getPackageManager, forwards to the wrapped context unless a Robust patch
 * redirect takes the call.
 */
package com.meituan.android.privacy.interfaces.def.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FakeActivity extends Activity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8733138173793180319L);
    }

    @NonNull
    public final Context mContext;

    /**
     * The object is built directly rather than launched by the system, so it has no base context
     * of its own, and the package manager must come from mContext.
     */
    public FakeActivity(@NonNull Context context) {
        mContext = context;
    }

    @Override
    public PackageManager getPackageManager() {
        // hot-patch dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c0cfe974cdfd9872dd5941814d8021b0",
                4611686018427387904L)) {
            return (PackageManager) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c0cfe974cdfd9872dd5941814d8021b0");
        }
        return mContext.getPackageManager();
    }
}
