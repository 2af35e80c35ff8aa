/*
 * Chooses, for each request, between an OkHttp-backed call factory and an NVNetwork-backed one,
 * and implements RawCall.Factory so a Retrofit builder can use it as its call factory. The two
 * factories are either built from a client and a service or passed in ready-made, through the
 * constructors or the matching static create methods. In get, the useNVNetwork flag and NVGlobal's
 * tunnel status together pick the route; the flag is false on construction and changes only
 * through setUseNVNetwork. The create methods, the constructors and get first ask PatchProxy
 * whether a patch applies to them and, if so, use its result instead of their own body.
 */
package com.meituan.epassport.libcore.network;

import com.dianping.nvnetwork.NVGlobal;
import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp3.OkHttp3CallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

import okhttp3.OkHttpClient;

public class Ok3NvCallFactory implements RawCall.Factory {
    /**
     * Passed to each PatchProxy check in this class as the patch lookup for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private OkHttp3CallFactory okHttpCallFactory;

    private NVNetworkCallFactory nvNetworkCallFactory;

    /**
     * Starts false, so a new instance sends every request to OkHttp until setUseNVNetwork(true) is
     * called.
     */
    private boolean useNVNetwork = false;

    static {
        b.a("c0b132e3e57a88f77db88d6bfe47f175");
    }

    public static Ok3NvCallFactory create(OkHttpClient okHttpClient, NVNetworkService nvNetworkService) {
        Object[] objArr = new Object[]{okHttpClient, nvNetworkService};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        // If PatchProxy reports a patch for this method, the patched result is returned and no
        // instance is built here.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e228e657fe230e482272aee8038f2395", 4611686018427387904L)) {
            return (Ok3NvCallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e228e657fe230e482272aee8038f2395");
        }
        return new Ok3NvCallFactory(okHttpClient, nvNetworkService);
    }

    public static Ok3NvCallFactory create(OkHttp3CallFactory okHttp3CallFactory, NVNetworkCallFactory nVNetworkCallFactory) {
        Object[] objArr = new Object[]{okHttp3CallFactory, nVNetworkCallFactory};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "543efa8376e82ca223d35ecf19317585", 4611686018427387904L)) {
            return (Ok3NvCallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "543efa8376e82ca223d35ecf19317585");
        }
        return new Ok3NvCallFactory(okHttp3CallFactory, nVNetworkCallFactory);
    }

    public OkHttp3CallFactory getOkHttpCallFactory() {
        return this.okHttpCallFactory;
    }

    public NVNetworkCallFactory getNvNetworkCallFactory() {
        return this.nvNetworkCallFactory;
    }

    public void setUseNVNetwork(boolean useNVNetwork) {
        this.useNVNetwork = useNVNetwork;
    }

    /**
     * Wraps the given client and service in their own factories; the explicit false repeats the
     * field's initial value.
     */
    public Ok3NvCallFactory(OkHttpClient okHttpClient, NVNetworkService nVNetworkService) {
        Object[] objArr = {okHttpClient, nVNetworkService};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1beec1fcb4090d9d9e01183b2d16c550", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1beec1fcb4090d9d9e01183b2d16c550");
            return;
        }
        this.useNVNetwork = false;
        this.okHttpCallFactory = OkHttp3CallFactory.create(okHttpClient);
        this.nvNetworkCallFactory = NVNetworkCallFactory.create(nVNetworkService);
    }

    /**
     * Sets only the flag, leaving both factory fields at null.
     */
    public Ok3NvCallFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00c2b9fa423be4aa4a051ec6f60c4b9f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00c2b9fa423be4aa4a051ec6f60c4b9f");
            return;
        }
        this.useNVNetwork = false;
    }

    /**
     * Stores the given factories directly instead of building them from a client and a service.
     */
    public Ok3NvCallFactory(OkHttp3CallFactory okHttp3CallFactory, NVNetworkCallFactory nVNetworkCallFactory) {
        Object[] objArr = {okHttp3CallFactory, nVNetworkCallFactory};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "916926d9251dc166441b3f2d97c8a173", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "916926d9251dc166441b3f2d97c8a173");
            return;
        }
        this.useNVNetwork = false;
        this.okHttpCallFactory = okHttp3CallFactory;
        this.nvNetworkCallFactory = nVNetworkCallFactory;
    }

    @Override // com.sankuai.meituan.retrofit2.raw.RawCall.Factory
    public RawCall get(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fbe40fcf19701813fa117910face2d73", 4611686018427387904L)) {
            return (RawCall) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fbe40fcf19701813fa117910face2d73");
        }
        // Worked routing: with useNVNetwork true and sharkTunnelStatus() equal to 10000, the NV
        // factory handles the request; with the flag true and any other status, OkHttp is used
        // after NVGlobal is taken out of background mode; with the flag false, the status is never
        // read and OkHttp is used.
        if (!this.useNVNetwork || NVGlobal.sharkTunnelStatus() != 10000) {
            // The isInit check means setBackgroundMode is only called on an NVGlobal that has been
            // initialized, and never when the flag is off.
            if (this.useNVNetwork && NVGlobal.isInit()) {
                NVGlobal.setBackgroundMode(false);
            }
            return this.okHttpCallFactory.get(request);
        }
        return this.nvNetworkCallFactory.get(request);
    }
}
