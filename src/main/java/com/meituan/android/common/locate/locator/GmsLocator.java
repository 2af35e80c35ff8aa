/*
 * Lazily created singleton locator whose lifecycle hooks do nothing: onStart makes no request and
 * returns 7, while forceRequest and onStop are empty. The context passed to getInstance only
 * matters for the first call, since later calls return the same instance.
 */
package com.meituan.android.common.locate.locator;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GmsLocator extends AbstractLocator {

    public static volatile GmsLocator instance = null;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2597445215690048201L);
    }

    public GmsLocator(Context context) {

    }

    public static GmsLocator getInstance(Context context) {
        // When a Robust patch is installed for this method, the call is dispatched to PatchProxy
        // and its result is returned instead of running the body below.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "23dd1d95d57add2c60db066a91c97dce", 4611686018427387904L)) {
            return (GmsLocator) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "23dd1d95d57add2c60db066a91c97dce");
        }
        // Double-checked locking relies on instance being volatile, so other threads never see a
        // half-built object.
        if (instance == null) {
            // The lock is SystemLocator.class, the same monitor NLPLocator.getInstance uses, so
            // creating either singleton blocks creating the other.
            synchronized (SystemLocator.class) {
                if (instance == null) {
                    instance = new GmsLocator(context);
                }
            }
        }
        return instance;
    }

    @Override
    @SuppressLint("MissingPermission")
    public int onStart() {
        return 7;
    }

    @Override
    public void forceRequest() {

    }

    @Override
    public void onStop() {
    }
}
