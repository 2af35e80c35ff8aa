/*
 * Sends network calls described by JSON to one of two request implementations, behind a shared
 * instance that is created lazily. Plain requests go straight to an MCRequestImpl built in the
 * constructor from the app context held by APIEnviroment. Mapi requests and IMapiCallback
 * registrations go to an MCMAPIRequestImpl that is created on first use. Because they share that
 * object, callbacks added here reach the same implementation that serves mapi calls.
 */
package com.meituan.doraemon.api.net.request;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class MCNetwork implements INetwork {
    /**
     * PatchProxy checks this at the top of every method. When it reports a replacement, the
     * replacement runs and the rest of the method is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the unlocked read in getInstance sees a fully built object once another
     * thread has published it.
     */
    private static volatile MCNetwork sInstance = null;
    private MCRequestImpl mRequestImpl;
    /**
     * Stays null until the first mapi, addMapiCallback or removeMapiCallback call. Each of those
     * calls creates it while holding the monitor of this instance.
     */
    private MCMAPIRequestImpl mapiRequestImpl;

    static {
        b.a("4d72e2cbb8d9b1556042e2351e4d5819");
    }

    public MCNetwork() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2c14600e13dc86d12f16b3f42e5c5872",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "2c14600e13dc86d12f16b3f42e5c5872");
            return;
        }
        mRequestImpl = new MCRequestImpl(APIEnviroment.getInstance().getAppContext());
    }

    public static MCNetwork getInstance() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3f0eadfd01e70dd8e8ed5e5639e7c1cd",
                4611686018427387904L)) {
            return (MCNetwork) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3f0eadfd01e70dd8e8ed5e5639e7c1cd");
        }
        // The unlocked check avoids taking the class lock on every call. The second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (sInstance == null) {
            synchronized (MCNetwork.class) {
                if (sInstance == null) {
                    sInstance = new MCNetwork();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void request(JSONObject params, IRequestCallback callback) {
        Object[] args = {params, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "080c3dafa293c0ff13e3d32af0b77d48",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "080c3dafa293c0ff13e3d32af0b77d48");
            return;
        }
        mRequestImpl.request(params, callback);
    }

    @Override
    public void mapi(JSONObject params, IRequestCallback callback) {
        Object[] args = {params, callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "28ba42e611d2a7442e2522030a3ec1d3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "28ba42e611d2a7442e2522030a3ec1d3");
            return;
        }
        // Holding the lock makes the null check and the creation one step, so concurrent first
        // calls share one MCMAPIRequestImpl instead of each building their own.
        synchronized (this) {
            if (mapiRequestImpl == null) {
                mapiRequestImpl = new MCMAPIRequestImpl();
            }
        }

        mapiRequestImpl.request(params, callback);
    }

    public void addMapiCallback(IMapiCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f6c3ffce6be135818f2d125f7722ce6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f6c3ffce6be135818f2d125f7722ce6f");
            return;
        }
        synchronized (this) {
            if (mapiRequestImpl == null) {
                mapiRequestImpl = new MCMAPIRequestImpl();
            }
        }

        mapiRequestImpl.addMapiCallback(callback);
    }

    public void removeMapiCallback(IMapiCallback callback) {
        Object[] args = {callback};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9029c1b01fad5ac3ac45d540296ab005",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9029c1b01fad5ac3ac45d540296ab005");
            return;
        }
        synchronized (this) {
            if (mapiRequestImpl == null) {
                mapiRequestImpl = new MCMAPIRequestImpl();
            }
        }

        // Removing a callback also creates the implementation when none exists yet, so the field
        // is never null when this line runs.
        mapiRequestImpl.removeMapiCallback(callback);
    }
}
