/*
 * Routes cache calls to one of two blob cache services by the request's default cache type:
 * CRITICAL requests go to the store named "c0", all others to "c1". Each store is created on first
 * use from the context and then reused. exec, put and remove act on the one selected store, while
 * clear empties both.
 */
package com.dianping.babel.cache;

import android.content.Context;
import android.util.Log;

import com.dianping.babel.Request;
import com.dianping.babel.Response;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;

public class RxDPNetworkCacheService implements RxCacheService {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RxDPNetworkCacheService";
    /**
     * Null until cache0() first runs; read it through that accessor rather than directly.
     */
    public RxBlobCacheService cache0;
    public RxBlobCacheService cache1;
    public Context context;

    static {
        Paladin.record(4503137764055725157L);
    }

    public RxDPNetworkCacheService(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this, so concurrent first calls build only one instance; cache1() shares the
     * same lock.
     */
    private synchronized RxBlobCacheService cache0() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "853978ce54ce4bf0a387eed0da798d7f", 4611686018427387904L)) {
            return (RxBlobCacheService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "853978ce54ce4bf0a387eed0da798d7f");
        }
        if (this.cache0 == null) {
            this.cache0 = new RxBlobCacheService(CacheOperateImpl.createInstance(this.context, "c0"));
        }
        return this.cache0;
    }

    private synchronized RxBlobCacheService cache1() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ad732ae874fd2ffd9f1256ab601c48fb", 4611686018427387904L)) {
            return (RxBlobCacheService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ad732ae874fd2ffd9f1256ab601c48fb");
        }
        if (this.cache1 == null) {
            this.cache1 = new RxBlobCacheService(CacheOperateImpl.createInstance(this.context, "c1"));
        }
        return this.cache1;
    }

    private RxCacheService getCache(Request request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d7214d1799d4d178e2b2e1ec69841be", 4611686018427387904L)) {
            return (RxCacheService) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d7214d1799d4d178e2b2e1ec69841be");
        }
        // A request's type must map to the same store for put and exec, or the entry is written to
        // one store and looked up in the other; a null type throws NullPointerException in the
        // enum switch.
        switch (request.defaultCacheType()) {
            case CRITICAL:
                return cache0();
            default:
                return cache1();
        }
    }

    @Override
    public Observable<Response> exec(Request req) {
        // The selected store applies its own "_new" key suffix and freshness check.
        return getCache(req).exec(req);
    }

    @Override
    public boolean put(Request req, Response res) {
        return getCache(req).put(req, res);
    }

    @Override
    public void clear() {
        Log.i(TAG, "dpnetwork cache clear");
        // Going through the accessors creates either store that does not yet exist before clearing
        // it.
        cache0().clear();
        cache1().clear();
    }

    @Override
    public void remove(Request req) {
        getCache(req).remove(req);
    }
}
