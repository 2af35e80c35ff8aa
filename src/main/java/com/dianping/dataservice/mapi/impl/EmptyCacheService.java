/*
 * A cache that stores and serves nothing: exec, abort, put and touch do nothing or report failure,
 * while remove and clear are forwarded to the wrapped RxCacheService when there is one. Callers
 * can still drop entries from the real cache, but this object never fills it or reads from it.
 */
package com.dianping.dataservice.mapi.impl;

import com.dianping.dataservice.Request;
import com.dianping.dataservice.RequestHandler;
import com.dianping.dataservice.cache.CacheService;
import com.dianping.dataservice.http.HttpRequest;
import com.dianping.dataservice.http.HttpResponse;
import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.utils.MAPIConverter;
import com.dianping.nvnetwork.cache.RxCacheService;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Deprecated
public class EmptyCacheService implements CacheService {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7415826397528465600L);
    }

    /**
     * Backing cache that receives remove and clear; when it is null, both calls do nothing.
     */
    public RxCacheService realCache;

    public EmptyCacheService(RxCacheService realCache) {
        Object[] os = {realCache};
        ChangeQuickRedirect changeQuickRedirect = EmptyCacheService.changeQuickRedirect;
        // If a patch supplies this constructor, the patch runs instead and the assignment below is
        // skipped.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "da344d8ca2495d3e6559093cac69196a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "da344d8ca2495d3e6559093cac69196a");
            return;
        }
        this.realCache = realCache;
    }

    @Override
    public void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean arg2) {
    }

    @Override
    public void exec(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
    }

    @Override
    public HttpResponse execSync(HttpRequest request) {
        // Null means there is no cached response, for any request.
        return null;
    }

    @Override
    public boolean put(Request request, HttpResponse response, long cacheExpiredTime) {
        // False reports that the entry was not stored; nothing is kept.
        return false;
    }

    @Override
    public boolean touch(Request request, long cacheExpiredTime) {
        return false;
    }

    @Override
    public void remove(Request request) {
        // Only an MApiRequest can be converted into the request form the real cache takes; other
        // Request types are silently ignored.
        if (request instanceof MApiRequest) {
            if (realCache != null) {
                realCache.remove(MAPIConverter.convertRequest((MApiRequest) request, false));
            }
        }
    }

    @Override
    public void clear() {
        if (realCache != null) {
            realCache.clear();
        }
    }
}
