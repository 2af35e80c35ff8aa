/*
 * Hands out raw HTTP calls for the Retrofit layer, routing each request to either an OkHttp-backed
 * or an NV-network-backed call factory according to a flag that starts false. The two factories
 * are either built from an OkHttpClient and an NVNetworkService or supplied ready-made, and are
 * then held for the object's lifetime. The static creators and the two-argument constructors first
 * ask PatchProxy whether a hot patch replaces them, and if so they hand the call to the patch
 * instead of running their own body.
 */
package com.meituan.epassport.base.network;

import com.dianping.nvnetwork.NVNetworkService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Request;
import com.sankuai.meituan.retrofit2.callfactory.nvnetwork.NVNetworkCallFactory;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawRequest;
import com.squareup.okhttp.OkHttpClient;

public class Ok3NvCallFactory implements RawRequest.CallFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public OkHttpCallFactory okHttpCallFactory;
    public NVNetworkCallFactory nvNetworkCallFactory;
    /**
     * Read on every get() call, so flipping it changes the transport only for requests created
     * afterwards.
     */
    public boolean useNVNetwork;

    static {
        Paladin.record(4475971113986640995L);
    }

    public static Ok3NvCallFactory create(OkHttpClient okHttpClient, NVNetworkService nvNetwork) {
        Object[] objArr = {okHttpClient, nvNetwork};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        // When a patch is registered for this method, its result is returned and no instance is
        // built here.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "4e104c3e0cf636203794323a4ed36365", 4611686018427387904L) ? (Ok3NvCallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "4e104c3e0cf636203794323a4ed36365") : new Ok3NvCallFactory(okHttpClient, nvNetwork);
    }

    public static Ok3NvCallFactory create(OkHttpCallFactory okHttpCallFactory, NVNetworkCallFactory nvNetworkCallFactory) {
        Object[] objArr = {okHttpCallFactory, nvNetworkCallFactory};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "977fddf2dd1e5499565125a1cf685296", 4611686018427387904L) ? (Ok3NvCallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "977fddf2dd1e5499565125a1cf685296") : new Ok3NvCallFactory(okHttpCallFactory, nvNetworkCallFactory);
    }

    /**
     * Skips the patch check and leaves both factories null; only the flag is set.
     */
    public Ok3NvCallFactory() {
        this.useNVNetwork = false;
    }

    public Ok3NvCallFactory(OkHttpClient okHttpClient, NVNetworkService nvNetwork) {
        Object[] objArr = {okHttpClient, nvNetwork};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        // If a patch handles the constructor, the body below is skipped and both factory fields
        // stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ad49d4a47fabe9f4ac8ff7eee3b00470", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ad49d4a47fabe9f4ac8ff7eee3b00470");
            return;
        }
        this.useNVNetwork = false;
        // Wraps each client in its Retrofit call factory, so both transports are ready before any
        // flag change.
        this.okHttpCallFactory = OkHttpCallFactory.create(okHttpClient);
        this.nvNetworkCallFactory = NVNetworkCallFactory.create(nvNetwork);
    }

    public Ok3NvCallFactory(OkHttpCallFactory okHttpCallFactory, NVNetworkCallFactory nvNetworkCallFactory) {
        Object[] objArr = {okHttpCallFactory, nvNetworkCallFactory};
        ChangeQuickRedirect changeQuickRedirect = Ok3NvCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "93db5a0dab99547fa3897b930670e79d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "93db5a0dab99547fa3897b930670e79d");
            return;
        }
        this.useNVNetwork = false;
        // Stores the given factories as passed, with no wrapping or null check.
        this.okHttpCallFactory = okHttpCallFactory;
        this.nvNetworkCallFactory = nvNetworkCallFactory;
    }

    public OkHttpCallFactory getOkHttpCallFactory() {
        return this.okHttpCallFactory;
    }

    public NVNetworkCallFactory getNvNetworkCallFactory() {
        return this.nvNetworkCallFactory;
    }

    public void setUseNVNetwork(boolean useNVNetwork) {
        this.useNVNetwork = useNVNetwork;
    }

    @Override
    public RawRequest get(Request request) {
        // Routing is decided per call: with the flag true the NV factory builds the RawRequest,
        // otherwise OkHttp does. For example, after setUseNVNetwork(true) every later get() goes
        // to nvNetworkCallFactory.
        if (this.useNVNetwork) {
            return this.nvNetworkCallFactory.get(request);
        }
        return this.okHttpCallFactory.get(request);
    }
}
